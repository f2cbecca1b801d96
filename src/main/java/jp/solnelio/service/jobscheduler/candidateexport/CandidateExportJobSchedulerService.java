/*
 * Declares how to start a candidate export job by its id.
 */
package jp.solnelio.service.jobscheduler.candidateexport;

import jp.solnelio.model.jobscheduler.result.Result;

public interface CandidateExportJobSchedulerService {

    Result start(Integer id);
}
