/*
 * Decides whether a message may be posted to a candidate's board and whether a board may be
 * created automatically. Each check combines company settings, board state and candidate contact
 * details.
 */
package jp.solnelio.model.messageboard;

import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.settings.MessageBoardSettings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 選考中の求職者へのメッセージ投稿の可否判定.
 */
@Component
public class HiringProcessMessageHelper {

    @Autowired
    private MessageBoardRepository messageBoardRepository;

    /** 使用中の、終了していないボードで、その通知方法が有効なら投稿できます。 */
    public boolean availablePost(MessageBoard messageBoard, MessageBoardSettings settings,
            NotificationMethodTypeList enabledNotificationMethodTypeList) {
        // The null check comes before state() and notificationMethodType(), so a missing board
        // gives false without an exception. CREATED and RELEASED boards both pass.
        return settings.useMessageBoard()
                && messageBoard != null
                && messageBoard.state() != MessageBoardState.CLOSED
                && enabledNotificationMethodTypeList.contains(messageBoard.notificationMethodType());
    }

    /** 設定で自動作成が許され、求職者に連絡できるなら自動作成できます。 */
    public boolean availableAutoCreateMessageBoard(CandidateId candidateId, MessageBoardSettings settings) {
        // && short-circuits, so the candidate query runs only when auto-creation is enabled.
        return settings.autoCreateMessageBoard() && messageBoardRepository.candidate(candidateId).isReachable();
    }
}
