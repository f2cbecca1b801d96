package jp.solnelio.service.selectionhistory.escalation.modify.notification;

/**
 * 選考イベント変更時に、アラートメールを送信するサービス。
 * 
 */
public interface SelectionHistoryEscalationModifyNotificationService {

    /**
     * 通知
     * 
     */
    public void notice();

}
