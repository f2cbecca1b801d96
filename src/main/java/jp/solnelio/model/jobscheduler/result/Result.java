/*
 * Reply of the job scheduler. Jackson builds it from JSON with the keys jobId, jobName and
 * accepted through the annotated constructor, and the values are read-only afterwards.
 */
package jp.solnelio.model.jobscheduler.result;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ジョブスケジューラの応答.
 *
 * 受け付けたジョブのIDとジョブ名、受け付けたかどうかです。JSONで受け取ります。
 */
public class Result {

    private final Integer jobId;
    private final String jobName;
    private final boolean accepted;

    @JsonCreator
    public Result(@JsonProperty("jobId") Integer jobId, @JsonProperty("jobName") String jobName,
            @JsonProperty("accepted") boolean accepted) {
        this.jobId = jobId;
        this.jobName = jobName;
        this.accepted = accepted;
    }

    public Integer jobId() {
        return jobId;
    }

    public String jobName() {
        return jobName;
    }

    public boolean accepted() {
        return accepted;
    }
}
