package jp.solnelio.service.selectionhistory.escalation.register.notification;

/**
 * 選考イベント登録時に、アラートメールを送信するサービス。
 * 
 */
public interface SelectionHistoryEscalationRegisterNotificationService {

    /**
     * 通知
     * 
     */
    public void notice();

}
