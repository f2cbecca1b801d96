package jp.solnelio.model.advertisementorderresult.notification.settings;

import jp.solnelio.model.advertisementorderresult.notification.mailtemplate.MailTemplateType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 案件実績通知メールの送信設定のリポジトリ.
 *
 * 設定は掲載の通知と同じ send_mail_setting テーブルにテンプレートキーで保存されています。
 */
@Repository("advertisementOrderResultSendMailSettingsRepository")
public class SendMailSettingsRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public SendMailSettings find(MailTemplateType type) {
        return jdbcTemplate.queryForObject("SELECT call_center FROM send_mail_setting WHERE template_key = ?",
                (rs, i) -> new SendMailSettings(rs.getBoolean("call_center")), "advertisementorderresult." + type.name());
    }
}
