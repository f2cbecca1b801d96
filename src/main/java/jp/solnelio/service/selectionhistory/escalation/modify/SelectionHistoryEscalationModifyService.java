package jp.solnelio.service.selectionhistory.escalation.modify;

import jp.solnelio.model.selectionhistory.SelectionEvent;

/**
 * 候補者に発生しているエスカレーション対象の選考イベント情報を変更します。
 * 
 */
public interface SelectionHistoryEscalationModifyService {

    /**
     * 選考イベント情報の変更
     * 
     * 
     * @param candidateId
     * @param newEvent
     */
    public void modify(Integer candidateId, SelectionEvent newEvent);

}
