package jp.solnelio.service.selectionhistory.delete;

/**
 * Removal takes both the candidate id and the event id, so a call names the candidate as well as
 * the event.
 */
public interface SelectionHistoryDeleteService {

    /**
     * 選考イベント削除
     * 
     * @param candidateId
     * @param selectionEventId
     */
    public void delete(Integer candidateId, Integer selectionEventId);

}
