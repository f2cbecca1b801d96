/*
 * Looks up a result notification template under "advertisementorderresult." plus the type's enum
 * name. Its bean name differs from the order package's class with the same simple name.
 */
package jp.solnelio.model.advertisementorderresult.notification.mailtemplate;

import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.stereotype.Repository;

/**
 * 案件実績通知のメールテンプレートのリポジトリ.
 */
@Repository("advertisementOrderResultMailTemplateRepository")
public class MailTemplateRepository extends MailTemplateRepositorySupport {

    public MailTemplate find(MailTemplateType type) {
        return findByKey("advertisementorderresult." + type.name());
    }
}
