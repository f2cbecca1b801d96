/*
 * Builds scheduler jobs named candidateRegisterImport. Each job carries the given id, passed as
 * is, as its parameter.
 */
package jp.solnelio.model.jobscheduler.job.candidateregisterimport;

import jp.solnelio.model.jobscheduler.job.Job;

import org.springframework.stereotype.Component;

/**
 * 求職者登録インポートジョブのファクトリ.
 */
@Component
public class CandidateRegisterImportJobFactory {

    private static final String JOB_NAME = "candidateRegisterImport";

    public Job create(Integer id) {
        return new Job(JOB_NAME, id);
    }
}
