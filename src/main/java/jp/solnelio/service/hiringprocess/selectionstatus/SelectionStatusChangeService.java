/*
 * Declares candidate status changes that use either the candidate's own status or an explicit next
 * id, each with a variant that also logs history.
 */
package jp.solnelio.service.hiringprocess.selectionstatus;

import jp.solnelio.model.hiringprocess.Candidate;

public interface SelectionStatusChangeService {

    void change(Candidate candidate);

    void change(Candidate candidate, Integer nextSelectionStatusId);

    void changeAndLoging(Candidate candidate);

    void changeAndLoging(Candidate candidate, Integer nextSelectionStatusId);

}
