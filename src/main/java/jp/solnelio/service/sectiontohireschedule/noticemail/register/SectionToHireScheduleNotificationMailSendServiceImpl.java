/*
 * Sends the interview schedule registration notice for one section. After the calendar
 * repository's suppression flag is checked, the section id and the caller's parameters flow into a
 * message built from the registration template. The send-mail service then delivers it to
 * recipients it finds from that id. No step keeps state between calls; each call repeats the
 * template lookup and message build.
 */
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
	public void send(SectionToHire sectionToHire, Map<String, String> parameters) {
		// If the repository flag is set, no registration notice goes out, whatever section is
		// passed.
		if (sectionToHireCalenderRepository.isNotSendInterviewScheduleNoticeMailEntryCallcenterUserChange()) {
			return;
		}

		// A null section passes the flag check and throws here only when the notice is actually
		// due.
		sendForShopUsers(sectionToHire.id(), parameters);
	}

	private void sendForShopUsers(Integer sectionToHireId, Map<String, String> parameters) {
		MailMessage mailMessage = multipleMailMessage(mailTemplate(), parameters);
		// Addresses come from the section id inside sendToShopAndHiringShop.
		sendMailService.sendToShopAndHiringShop(mailMessage, sectionToHireId);
	}

	private MailMessage multipleMailMessage(MailTemplate mailTemplate, Map<String, String> parameters) {
		// The message pairs the template with the caller's parameters as given; this class adds no
		// keys of its own.
		return new MailMessage(mailTemplate, parameters);
	}

	/**
	 * 面接日程登録通知メールテンプレートを取得
	 * @return　面接日程登録通知メールテンプレート
	 */
	private MailTemplate mailTemplate() {
		// The registration type id is what makes this a registration notice rather than a change
		// or deletion one.
		return noticeMailTemplateRepository.findById(NotificationMailType.INTERVIEW_SCHEDULE_REGISTRATION.id());
	}

}
