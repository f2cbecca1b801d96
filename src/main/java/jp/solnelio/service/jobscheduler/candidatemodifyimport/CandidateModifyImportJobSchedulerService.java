/*
 * Declares how to start a candidate modify import job by id.
 */
package jp.solnelio.service.jobscheduler.candidatemodifyimport;

import jp.solnelio.model.jobscheduler.result.Result;

public interface CandidateModifyImportJobSchedulerService{

    Result start(Integer candidateModifyImportId);
}
