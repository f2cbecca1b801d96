package jp.solnelio.service.selectionhistory.escalation.register;

import jp.solnelio.model.selectionhistory.SelectionEvent;

/**
 * 候補者イベント登録
 * 
 */
public interface SelectionHistoryEscalationRegisterService {

    /**
     * @param candidateId
     * @param selectionEvent
     */
    public void register(Integer candidateId, SelectionEvent selectionEvent);

}
