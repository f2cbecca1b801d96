/*
 * Reads the send settings for an order-result mail template by passing a prefixed key to the order
 * notification's settings repository. The explicit bean name keeps this bean apart from that
 * delegate class, which has the same simple name.
 */
package jp.solnelio.model.advertisementorderresult.notification.settings;

import jp.solnelio.model.advertisementorder.notification.settings.SendMailSettings;
import jp.solnelio.model.advertisementorderresult.notification.mailtemplate.MailTemplateType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 案件実績通知メールの送信設定のリポジトリ.
 *
 * 設定は掲載の通知と同じ send_mail_setting テーブルにテンプレートキーで保存されています。
 */
@Repository("advertisementOrderResultSendMailSettingsRepository")
public class SendMailSettingsRepository {

    @Autowired
    private jp.solnelio.model.advertisementorder.notification.settings.SendMailSettingsRepository settingsRepository;

    public SendMailSettings find(MailTemplateType type) {
        // The key is the prefix plus the enum constant name:
        // PUBLICATION_FILE_NOTIFICATION_FOR_SHOP gives
        // advertisementorderresult.PUBLICATION_FILE_NOTIFICATION_FOR_SHOP. Renaming a constant
        // changes which key is looked up.
        return settingsRepository.findByKey("advertisementorderresult." + type.name());
    }
}
