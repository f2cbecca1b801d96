package jp.solnelio.service.selectionhistory.replyescalation;

import jp.solnelio.model.selectionhistory.replyescalation.ReplyEscalation;

/**
 * Registering a reply escalation also closes the escalation it answers, when that one can be
 * completed.
 */
public interface SelectionHistoryReplyEscalationService {
    /**
     * 返信エスカレーションを登録します。
     * エスカレーション元を完了状態へ変更します。
     *
     * @param selectionHistoryId 返信エスカレーションを登録する選考履歴ID
     * @param escalation エスカレーションイベント
     * @param sourceSelectionHistoryId エスカレーション元の選考履歴ID
     */
    void register(Integer selectionHistoryId, ReplyEscalation escalation, Integer sourceSelectionHistoryId);
}
