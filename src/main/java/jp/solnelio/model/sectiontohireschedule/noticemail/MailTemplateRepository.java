/*
 * Loads interview schedule notice mail templates through the inherited findByKey, using keys in
 * the sectiontohireschedule namespace.
 */
package jp.solnelio.model.sectiontohireschedule.noticemail;

import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.stereotype.Repository;

/**
 * 面接日程通知メールテンプレートのリポジトリ.
 */
@Repository("sectionToHireScheduleMailTemplateRepository")
public class MailTemplateRepository extends MailTemplateRepositorySupport {

    /** {@link NotificationMailType#id()} でテンプレートを読み込みます。 */
    public MailTemplate findById(Integer id) {
        // Example: id 702 gives the key sectiontohireschedule.702.
        return findByKey("sectiontohireschedule." + id);
    }
}
