/*
 * Registers a reply escalation on one selection history, then completes the escalation it replies
 * to and sends a notice. The three steps run in that order within one method. The source
 * escalation is completed only if the repository reports its id as completable; otherwise that
 * step is skipped, while registration and the notice still happen.
 */
package jp.solnelio.service.selectionhistory.replyescalation;

import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;
import jp.solnelio.model.selectionhistory.replyescalation.ReplyEscalation;
import jp.solnelio.model.selectionhistory.replyescalation.ReplyEscalationRepository;
import jp.solnelio.service.selectionhistory.escalation.complete.SelectionHistoryEscalationCompleteService;
import jp.solnelio.service.selectionhistory.escalation.register.notification.SelectionHistoryEscalationRegisterNotificationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryReplyEscalationService")
public class SelectionHistoryReplyEscalationServiceImpl implements SelectionHistoryReplyEscalationService {

    @Autowired
    private ReplyEscalationRepository replyEscalationRepository;
    @Autowired
    private SelectionHistoryRepository selectionHistoryRepository;
    @Autowired
    private SelectionHistoryEscalationCompleteService completeService;
    @Autowired
    private SelectionHistoryEscalationRegisterNotificationService notificationService;

    @Override
    public void register(Integer selectionHistoryId, ReplyEscalation escalation, Integer sourceSelectionHistoryId) {
        replyEscalationRepository.register(selectionHistoryId, escalation);
        // This step uses the source history id, not the id the reply was just registered under.
        completeSourceEscalation(sourceSelectionHistoryId);
        notificationService.notice();
    }

    private void completeSourceEscalation(Integer selectionHistoryId) {
        // A non-completable id returns quietly, so callers cannot tell whether completion took
        // place.
        if (!selectionHistoryRepository.isCompletableId(selectionHistoryId)) {
            return;
        }
        completeService.complete(selectionHistoryId);
    }
}
