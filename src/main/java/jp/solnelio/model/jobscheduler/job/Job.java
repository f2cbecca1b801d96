/*
 * Job sent to the scheduler as JSON. @JsonProperty lets Jackson write the private jobName and
 * parameter fields without getters.
 */
package jp.solnelio.model.jobscheduler.job;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ジョブスケジューラに送るジョブ.
 *
 * ジョブ名と、ジョブが扱う対象のIDをパラメータに持ちます。JSONで送ります。
 */
public class Job {

    @JsonProperty
    private final String jobName;
    @JsonProperty
    private final Integer parameter;

    public Job(String jobName, Integer parameter) {
        this.jobName = jobName;
        this.parameter = parameter;
    }
}
