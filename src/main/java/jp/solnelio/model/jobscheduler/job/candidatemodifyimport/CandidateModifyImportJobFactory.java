/*
 * Builds scheduler jobs named candidateModifyImport. Each job carries the given id, passed as is,
 * as its parameter.
 */
package jp.solnelio.model.jobscheduler.job.candidatemodifyimport;

import jp.solnelio.model.jobscheduler.job.Job;

import org.springframework.stereotype.Component;

/**
 * 求職者更新インポートジョブのファクトリ.
 */
@Component
public class CandidateModifyImportJobFactory {

    private static final String JOB_NAME = "candidateModifyImport";

    public Job create(Integer id) {
        return new Job(JOB_NAME, id);
    }
}
