/*
 * Declares one per-candidate operation, named for saving history and a status transition.
 */
package jp.solnelio.service.hiringprocess.interviewdatetime;

public interface AfterInterviewDateDecidedService {

    void saveHistoryAndStatusTransition(Integer candidateId);

}
