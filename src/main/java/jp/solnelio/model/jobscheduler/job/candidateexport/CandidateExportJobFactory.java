/*
 * Builds scheduler jobs named candidateExport. Each job carries the given id, passed as is, as its
 * parameter.
 */
package jp.solnelio.model.jobscheduler.job.candidateexport;

import jp.solnelio.model.jobscheduler.job.Job;

import org.springframework.stereotype.Component;

/**
 * 求職者エクスポートジョブのファクトリ.
 */
@Component
public class CandidateExportJobFactory {

    private static final String JOB_NAME = "candidateExport";

    public Job create(Integer id) {
        return new Job(JOB_NAME, id);
    }
}
