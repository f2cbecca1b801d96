/*
 * Declares how to start a candidate register import job from its id.
 */
package jp.solnelio.service.jobscheduler.candidateregisterimport;

import jp.solnelio.model.jobscheduler.result.Result;

public interface CandidateRegisterImportJobSchedulerService{

    Result start(Integer candidateRegisterImportId);
}
