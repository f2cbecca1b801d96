/*
 * Sends the cancellation mail for a booking to the shop users of the candidate's section to hire.
 * The section comes from the candidate's hiring status, and the interview is reloaded by the
 * booking's interview ID. Both feed a BookingScheduleRegisterParameter, whose values fill the
 * CANCEL_INTERVIEW_BOOKING template. SendMailService then delivers the message for that section's
 * ID.
 */
package jp.solnelio.service.interviewschedule.booking.notification.cancel;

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

/**
 * 
 * 予約スケジュール削除メール通知
 *
 */
@Service("BookingScheduleCancelNotificationMailService")
public class BookingScheduleCancelNotificationMailServiceImpl
        implements BookingScheduleCancelNotificationMailService {

    @Autowired
    private SendMailService sendMailService;

    @Autowired
    private MailTemplateRepository mailTemplateRepository;

    @Autowired
    private SectionToHireRepository sectionToHireRepository;
    
    @Autowired
    private InterviewRepository interviewRepository;

    /*
     * (非 Javadoc)
     * 
     * @see jp.solnelio.service.interviewschedule.booking.notification.cancel.
     * BookingScheduleCancelNotificationMailService#send(jp.solnelio.model.interviewschedule.booking.Booking)
     */
    @Override
    public void send(Booking booking) {
        // Requires the booking to carry its candidate, hiring status and section; a null anywhere
        // in that chain throws NullPointerException here or at sectionToHire.id() below.
        SectionToHire sectionToHire = booking.getCandidate().getHiringStatus().getSectionToHire();
        
        // The interview is fetched by ID rather than taken from the booking, and the
        // registration-side parameter class is reused for this cancellation mail.
        MailParameter parameter = parameters(sectionToHire, interviewRepository.findByID(booking.getInterviewId()));

        sendForShopUsers(sectionToHire.id(), parameter);
    }

    private void sendForShopUsers(Integer sectionToHireId, MailParameter parameter) {
        // The template is looked up again on every send, not cached.
        MailMessage message = multipleMailMessage(mailTemplate(), parameter);

        // Recipients are resolved from the section ID by SendMailService; this class never chooses
        // addresses itself.
        sendMailService.sendToShopAndHiringShop(message, sectionToHireId);
    }
    
    private MailParameter parameters(SectionToHire sectionToHire, Interview interview) {
        return new BookingScheduleRegisterParameter(sectionToHire, interview);
    }
    
    private MailTemplate mailTemplate() {
        return mailTemplateRepository.findBy(MailTemplateType.CANCEL_INTERVIEW_BOOKING);
    }
    
    private MailMessage multipleMailMessage(
            MailTemplate mailTemplate, MailParameter parameter) {
        return new MailMessage(mailTemplate, parameter.parameters());
    }
}
