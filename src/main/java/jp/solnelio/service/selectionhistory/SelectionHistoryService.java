/*
 * Read-only lookups of selection history: the whole history for one candidate, a single selection
 * event by its id, and the latest event for a candidate.
 */
package jp.solnelio.service.selectionhistory;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistory;

public interface SelectionHistoryService {

    /**
     * 候補者に紐づく選考履歴を取得
     * 
     * @param candidateId
     * @return
     */
    public SelectionHistory listByCandidateId(Integer candidateId);

    public SelectionEvent findById(Integer selectionEventId);

    public SelectionEvent findLatestByCandidateId(Integer candidateId);

}
