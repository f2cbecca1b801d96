package jp.solnelio.service.sectiontohireschedule.noticemail.delete;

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

@Service("sectionToHireScheduleDeleteNotificationMailSendService")
public class SectionToHireScheduleDeleteNotificationMailSendServiceImpl
		implements SectionToHireScheduleDeleteNotificationMailSendService {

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
		// A true result from this repository check means nothing is sent at all; it takes no
		// argument, so the section does not affect it.
		if (sectionToHireCalenderRepository.isNotSendInterviewScheduleNoticeMailEntryCallcenterUserChange()) {
			return;
		}

		// The section id is read after the check, so a null section fails only when the mail is
		// actually due.
		sendForShopUsers(sectionToHire.id(), parameters);
	}

	/**
	 * The deletion template is looked up again on every send, so any change to the stored template
	 * is used by the next mail.
	 */
	private void sendForShopUsers(Integer sectionToHireId, Map<String, String> parameters) {
		MailMessage mailMessage = multipleMailMessage(mailTemplate(), parameters);
		// sendToShopAndHiringShop chooses the recipients from the section id; this class never
		// supplies addresses.
		sendMailService.sendToShopAndHiringShop(mailMessage, sectionToHireId);
	}

	private MailMessage multipleMailMessage(MailTemplate mailTemplate, Map<String, String> parameters) {
		return new MailMessage(mailTemplate, parameters);
	}

	/**
	 * 面接日程削除通知メールテンプレートを取得
	 * @return　面接日程削除通知メールテンプレート
	 */
	private MailTemplate mailTemplate() {
		// The NotificationMailType id alone decides the template; only that constant tells this
		// class apart from the change and registration ones.
		return noticeMailTemplateRepository.findById(NotificationMailType.INTERVIEW_SCHEDULE_DELETION.id());
	}

}
