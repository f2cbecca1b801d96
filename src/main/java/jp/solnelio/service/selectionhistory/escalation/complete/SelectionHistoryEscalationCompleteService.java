package jp.solnelio.service.selectionhistory.escalation.complete;

/**
 * 候補者エスカレーションを完了
 * 
 */
public interface SelectionHistoryEscalationCompleteService {

    /**
     * 完了情報を登録
     * 
     * @param selectionEventId
     */
    public void complete(Integer selectionEventId);

}
