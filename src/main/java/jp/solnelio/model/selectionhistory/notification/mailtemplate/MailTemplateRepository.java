/*
 * Finds escalation alert templates by prefixing the enum name, e.g.
 * MODIFY_CANDIDATE_ESCALATION_NOTIFICATION gives the key
 * "selectionhistory.MODIFY_CANDIDATE_ESCALATION_NOTIFICATION".
 */
package jp.solnelio.model.selectionhistory.notification.mailtemplate;

import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.stereotype.Repository;

/**
 * 候補者エスカレーションのアラートメールテンプレートのリポジトリ.
 */
@Repository("selectionHistoryMailTemplateRepository")
public class MailTemplateRepository extends MailTemplateRepositorySupport {

    public MailTemplate find(MailTemplateType type) {
        return findByKey("selectionhistory." + type.name());
    }
}
