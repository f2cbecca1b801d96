/*
 * Stores escalation replies as selection-history events rather than in a table of their own.
 */
package jp.solnelio.model.selectionhistory.replyescalation;

import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * エスカレーション返信のリポジトリ.
 */
@Repository
public class ReplyEscalationRepository {

    @Autowired
    private SelectionHistoryRepository selectionHistoryRepository;

    /** 返信を選考履歴に返信イベントとして登録します。 */
    public void register(Integer candidateId, ReplyEscalation escalation) {
        // The reply carries only contents; the candidate id and the fixed REPLY_ESCALATION type
        // are supplied here when delegating to the history repository.
        selectionHistoryRepository.register(candidateId, SelectionEventType.REPLY_ESCALATION, escalation.contents());
    }
}
