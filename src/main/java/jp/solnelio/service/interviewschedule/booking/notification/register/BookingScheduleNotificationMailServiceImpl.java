/*
 * Sends the booking-registration notice to shop users. send takes the hiring section from the
 * booking's candidate and loads the interview by the booking's interview ID. It wraps both in a
 * BookingScheduleRegisterParameter and fills the ENTRY_INTERVIEW_BOOKING template with that
 * parameter's values. The finished message goes to the mail service, addressed by the section's ID
 * to the shop and the hiring shop. Nothing is kept between calls besides the injected
 * collaborators.
 */
package jp.solnelio.service.interviewschedule.booking.notification.register;

import jp.solnelio.model.interviewschedule.booking.Booking;
import jp.solnelio.model.interviewschedule.booking.notification.parameter.BookingScheduleRegisterParameter;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.notification.mailtemplate.MailTemplateRepository;
import jp.solnelio.model.interviewschedule.notification.mailtemplate.MailTemplateType;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.parameter.MailParameter;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohire.SectionToHireRepository;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("BookingScheduleNotificationMailService")
public class BookingScheduleNotificationMailServiceImpl implements BookingScheduleNotificationMailService {
	
	@Autowired
	private SendMailService sendMailService;
	
	@Autowired
	private MailTemplateRepository mailTemplateRepository;
	
	@Autowired
	private SectionToHireRepository sectionToHireRepository;
	
	@Autowired
	private InterviewRepository interviewRepository;
	
	@Override
	public void send(Booking booking) {
		// The section is reached through the candidate and its hiring status; none of these links
		// is null-checked here, so a missing one ends the call with an exception before any mail
		// is built.
		final SectionToHire sectionToHire = booking.getCandidate().getHiringStatus().getSectionToHire();
		final Interview interview = interviewRepository.findByID(booking.getInterviewId());
		final MailParameter parameter = parameters(sectionToHire, interview);
		
		// Only the section ID is passed on; the mail service picks the recipients from it.
		sendForShopUsers(sectionToHire.id(), parameter);
	}
	
	/**
	 * 通知ユーザーに送信
	 *
	 * @param sectionToHireId 求人ID
	 * @param parameter メールパラメータ
	 */
	private void sendForShopUsers(Integer sectionToHireId, MailParameter parameter) {
		// The template is looked up again on every send rather than held in a field.
		final MailMessage message = multipleMailMessage(mailTemplate(), parameter);
		sendMailService.sendToShopAndHiringShop(message, sectionToHireId);
	}
	
	/**
	 * メールパラメータの生成
	 *
	 * @param sectionToHire 求人情報
	 * @param interview 面接情報
	 * @return メールパラメータ
	 */
	private MailParameter parameters(SectionToHire sectionToHire, Interview interview) {
		return new BookingScheduleRegisterParameter(sectionToHire, interview);
	}
	
	private MailTemplate mailTemplate() {
		return mailTemplateRepository.findBy(MailTemplateType.ENTRY_INTERVIEW_BOOKING);
	}
	
	/**
	 * 一斉送信用メールメッセージ生成
	 *
	 * @param template テンプレート
	 * @param parameter メールパラメータ
	 * @return メールメッセージ
	 */
	private MailMessage multipleMailMessage(MailTemplate template, MailParameter parameter) {
		// One message is built from the template and the parameter's name-value map, and it is
		// handed over once for all recipients.
		return new MailMessage(template, parameter.parameters());
	}
	
}
