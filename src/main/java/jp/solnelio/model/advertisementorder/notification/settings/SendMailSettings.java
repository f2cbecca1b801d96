/*
 * Immutable flag, read from send_mail_setting, telling whether mail for one template key is sent
 * from the call center.
 */
package jp.solnelio.model.advertisementorder.notification.settings;

/**
 * 通知メールの送信設定(テンプレートの種類ごと、案件実績の通知と共通).
 */
public class SendMailSettings {

    private final boolean callCenter;

    public SendMailSettings(boolean callCenter) {
        this.callCenter = callCenter;
    }

    /** コールセンターからの送信が有効か */
    public boolean isCallCenter() {
        return callCenter;
    }
}
