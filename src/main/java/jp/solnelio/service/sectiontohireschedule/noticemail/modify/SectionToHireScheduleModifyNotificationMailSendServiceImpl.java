/*
 * Sends the interview schedule change notice for one section. The send method first asks the
 * calendar repository whether such notices are suppressed and returns early if so. Otherwise the
 * section id and the caller's parameters go into a message built from the change template, and the
 * send-mail service delivers it. No state is kept between calls; each send repeats the template
 * lookup.
 */
package jp.solnelio.service.sectiontohireschedule.noticemail.modify;

import java.util.Map;

import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.message.MailMessageRepository;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalenderRepository;
import jp.solnelio.model.sectiontohireschedule.noticemail.MailTemplateRepository;
import jp.solnelio.model.sectiontohireschedule.noticemail.NotificationMailType;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sectionToHireScheduleModifyNotificationMailSendService")
public class SectionToHireScheduleModifyNotificationMailSendServiceImpl
		implements SectionToHireScheduleModifyNotificationMailSendService {

	@Autowired
	private MailTemplateRepository noticeMailTemplateRepository;

	@Autowired
	private MailMessageRepository mailRepository;

	@Autowired
	SectionToHireCalenderRepository sectionToHireCalenderRepository;

	@Autowired
	private SendMailService sendMailService;

	@Autowired
	private MailTemplateRepository mailTemplateRepository;

	@Override
	public void send(SectionToHire sectionToHire, Map<String, String> parameters) {
		// The check takes no argument, so a true result suppresses the change notice for every
		// section alike.
		if (sectionToHireCalenderRepository.isNotSendInterviewScheduleNoticeMailEntryCallcenterUserChange()) {
			return;
		}

		// The id is read only after the check, so a null section throws only when a notice is due.
		sendForShopUsers(sectionToHire.id(), parameters);
	}

	private void sendForShopUsers(Integer sectionToHireId, Map<String, String> parameters) {
		MailMessage mailMessage = multipleMailMessage(mailTemplate(), parameters);
		// The recipients are the shop and the hiring shop, both found from the section id.
		sendMailService.sendToShopAndHiringShop(mailMessage, sectionToHireId);
	}

	private MailMessage multipleMailMessage(MailTemplate mailTemplate, Map<String, String> parameters) {
		return new MailMessage(mailTemplate, parameters);
	}

	/**
	 * 面接日程変更通知メールテンプレートを取得
	 * @return　面接日程変更通知メールテンプレート
	 */
	private MailTemplate mailTemplate() {
		// The change type id is what selects the template here; the rest of the flow matches the
		// register and delete services.
		return noticeMailTemplateRepository.findById(NotificationMailType.INTERVIEW_SCHEDULE_CHANGE.id());
	}

}
