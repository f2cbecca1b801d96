/*
 * Reads the call_center flag of send_mail_setting for a template key. find builds the key the same
 * way the order template lookup does: "advertisementorder." plus the enum name.
 */
package jp.solnelio.model.advertisementorder.notification.settings;

import jp.solnelio.model.advertisementorder.notification.mailtemplate.MailTemplateType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 掲載の通知メール送信設定のリポジトリ.
 */
@Repository("advertisementOrderSendMailSettingsRepository")
public class SendMailSettingsRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public SendMailSettings find(MailTemplateType type) {
        return findByKey("advertisementorder." + type.name());
    }

    /** テンプレートキーの送信設定(案件実績の通知も使います). */
    public SendMailSettings findByKey(String templateKey) {
        // queryForObject throws when no row has the key, so every template key in use needs a
        // setting row. A NULL flag reads as false through getBoolean.
        return jdbcTemplate.queryForObject("SELECT call_center FROM send_mail_setting WHERE template_key = ?",
                (rs, i) -> new SendMailSettings(rs.getBoolean("call_center")), templateKey);
    }
}
