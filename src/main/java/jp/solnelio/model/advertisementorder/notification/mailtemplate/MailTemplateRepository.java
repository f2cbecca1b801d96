/*
 * Looks up an order notification template under the key "advertisementorder." plus the type's enum
 * name, so a type named X uses advertisementorder.X. The explicit bean name keeps it apart from
 * the result package's class of the same simple name.
 */
package jp.solnelio.model.advertisementorder.notification.mailtemplate;

import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.stereotype.Repository;

/**
 * 掲載の通知メールテンプレートのリポジトリ.
 */
@Repository("advertisementOrderMailTemplateRepository")
public class MailTemplateRepository extends MailTemplateRepositorySupport {

    public MailTemplate find(MailTemplateType type) {
        return findByKey("advertisementorder." + type.name());
    }
}
