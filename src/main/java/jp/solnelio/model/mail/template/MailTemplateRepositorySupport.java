/*
 * Base class for mail template repositories. A subclass calls findByKey with its template key and
 * gets the subject and body stored in mail_template.
 */
package jp.solnelio.model.mail.template;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 各業務のメールテンプレートリポジトリの共通部分.
 *
 * テンプレートは mail_template テーブルにテンプレートキーで保存されています。
 */
public abstract class MailTemplateRepositorySupport {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** テンプレートキーでテンプレートを読み込みます。 */
    protected MailTemplate findByKey(String templateKey) {
        // Throws when no row has the key, because queryForObject expects exactly one row.
        return jdbcTemplate.queryForObject("SELECT subject, body FROM mail_template WHERE template_key = ?",
                (rs, i) -> new MailTemplate(rs.getString("subject"), rs.getString("body")), templateKey);
    }
}
