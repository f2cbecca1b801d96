/*
 * Declares registering a revision history entry for a given candidate.
 */
package jp.solnelio.service.hiringprocess.selectionhistory;

import jp.solnelio.model.hiringprocess.Candidate;

public interface RevisionHistoryRegisterService {

    void register(Candidate candidate);
}
