package jp.solnelio.model.advertisementorderresult.notification.settings;

/**
 * 案件実績通知メールの送信設定(テンプレートの種類ごと).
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
