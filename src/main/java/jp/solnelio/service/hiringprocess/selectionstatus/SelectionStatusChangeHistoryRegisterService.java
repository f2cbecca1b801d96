/*
 * Package-private contract for recording a candidate's selection status change history.
 */
package jp.solnelio.service.hiringprocess.selectionstatus;

import jp.solnelio.model.hiringprocess.Candidate;

interface SelectionStatusChangeHistoryRegisterService {

    void register(Candidate candidate);

}
