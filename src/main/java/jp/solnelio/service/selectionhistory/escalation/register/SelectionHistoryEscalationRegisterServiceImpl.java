/*
 * Registers a new selection event for a candidate through the repository, then triggers the
 * register-escalation alert mail.
 */
package jp.solnelio.service.selectionhistory.escalation.register;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;
import jp.solnelio.service.selectionhistory.escalation.register.notification.SelectionHistoryEscalationRegisterNotificationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryEscalationRegisterService")
public class SelectionHistoryEscalationRegisterServiceImpl implements SelectionHistoryEscalationRegisterService {

    @Autowired
    private SelectionHistoryRepository repository;

    @Autowired
    private SelectionHistoryEscalationRegisterNotificationService notificationService;

    /**
     * Registration runs first, so if the repository call throws, notice is never reached and no
     * mail goes out; the mail itself carries no details of the event passed in.
     */
    @Override
    public void register(Integer candidateId, SelectionEvent selectionEvent) {

        // 選考イベント登録
        repository.register(candidateId, selectionEvent);

        // アラートメール送信
        notificationService.notice();

    }

}
