/*
 * Changes an escalated selection event through the repository and then sends an alert mail through
 * the modify notification service.
 */
package jp.solnelio.service.selectionhistory.escalation.modify;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;
import jp.solnelio.service.selectionhistory.escalation.modify.notification.SelectionHistoryEscalationModifyNotificationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryEscalationModifyService")
public class SelectionHistoryEscalationModifyServiceImpl implements SelectionHistoryEscalationModifyService {

    @Autowired
    private SelectionHistoryRepository repository;

    @Autowired
    private SelectionHistoryEscalationModifyNotificationService notificationService;

    @Override
    public void modify(Integer candidateId, SelectionEvent newEvent) {

        // The change is stored first, so the mail goes out only once the repository call returns;
        // an exception here propagates and skips the notification.
        repository.modify(candidateId, newEvent);

        // メール通知
        notificationService.notice();

    }

}
