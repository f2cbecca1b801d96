/*
 * Looks up interview booking mail templates by enum type. The key is built from a fixed prefix
 * plus the constant's name.
 */
package jp.solnelio.model.interviewschedule.notification.mailtemplate;

import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.stereotype.Repository;

/**
 * 面接予約のメールテンプレートのリポジトリ.
 */
@Repository("interviewScheduleMailTemplateRepository")
public class MailTemplateRepository extends MailTemplateRepositorySupport {

    public MailTemplate findBy(MailTemplateType type) {
        // Renaming a constant changes the key. For example, ENTRY_INTERVIEW_BOOKING reads
        // interviewschedule.ENTRY_INTERVIEW_BOOKING.
        return findByKey("interviewschedule." + type.name());
    }
}
