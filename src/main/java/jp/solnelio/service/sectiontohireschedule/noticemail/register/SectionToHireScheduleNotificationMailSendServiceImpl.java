package jp.solnelio.service.sectiontohireschedule.noticemail.register;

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

@Service("sectionToHireScheduleNotificationMailSendService")
public class SectionToHireScheduleNotificationMailSendServiceImpl implements SectionToHireScheduleNotificationMailSendService {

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
	public void send(SectionToHire entry, Map<String, String> listPatternUrl) {
		// If the repository flag is set, no registration notice goes out, whatever entry is
		// passed.
		if (sectionToHireCalenderRepository.isNotSendInterviewScheduleNoticeMailEntryCallcenterUserChange()) {
			return;
		}

		sendForShopUsers(entry.id(), listPatternUrl);
	}

	private void sendForShopUsers(Integer entryId, Map<String, String> listPatternUrl) {
		MailMessage mailMessage = multipleMailMessage(mailTemplate(), listPatternUrl);
		// Addresses come from the entry id inside sendToShopAndHiringShop.
		sendMailService.sendToShopAndHiringShop(mailMessage, entryId);
	}

	private MailMessage multipleMailMessage(MailTemplate mailTemplate, Map<String, String> listPatternUrl) {
		MailMessage message = new MailMessage(mailTemplate, listPatternUrl);
		return message;
	}

	/**
	 * 面接日程登録通知メールテンプレートを取得
	 * @return　面接日程登録通知メールテンプレート
	 */
	private MailTemplate mailTemplate() {
		// The INTERVIEW_SCHEDULE_REGISTRATION id chooses the template; everything else here
		// matches the change and deletion services.
		return noticeMailTemplateRepository.findById(NotificationMailType.INTERVIEW_SCHEDULE_REGISTRATION.id());
	}

}
