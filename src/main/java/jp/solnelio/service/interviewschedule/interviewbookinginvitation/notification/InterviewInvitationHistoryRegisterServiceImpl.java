/*
 * Builds selection-history entries for interview booking invitations and hands them to the
 * selection history register service. Each entry's Contents combine the current login user as
 * actor, a datetime taken from the mail request date stored for the alternatives, and a
 * description. The description is the trimmed mail subject for the mail variant, or a fixed text
 * for the board-message variant. The mail variant also passes the mail message id looked up for
 * the alternatives and uses a different event type.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification;

import java.util.Date;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.notification.InterviewBookingInvitationForCallcenterNotificationMailRepository;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.Description;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;
import jp.solnelio.service.selectionhistory.register.SelectionHistoryRegisterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewInvitationHistoryRegisterService")
class InterviewInvitationHistoryRegisterServiceImpl implements InterviewInvitationHistoryRegisterService {
  
  @Autowired
  private SelectionHistoryRegisterService        service;
  
  @Autowired
  private InterviewBookingInvitationForCallcenterNotificationMailRepository callcenterNotificationMailRepository;
  
  /**
   * Fixed description for board-posted invitations, which have no mail subject to reuse.
   */
  private static final String MESSAGE_DESCRIPTION = "面接予約案内メッセージが投稿されました。";
  
  public void register(Alternatives alternatives, MailMessage mailMessage) {
    // Looked up from the repository by alternatives rather than taken from mailMessage; in the
    // mail service this runs after each destination's mail id has been registered.
    Integer mailMessageId = createMailMessageId(alternatives);
    Contents contents     = createContents(alternatives, mailMessage);
    
    service.register(alternatives.candidateId(),
                     SelectionEventType.INTERVIEW_BOOKING_INVITATION,
                     contents,
                     mailMessageId);
  }
  
  /**
   * Uses the same actor and datetime rules as the mail variant, but passes no mail message id.
   */
  public void register(Alternatives alternatives) {
    Contents contents = createContents(alternatives);
    
    service.register(alternatives.candidateId(),
                     SelectionEventType.INTERVIEW_BOOKING_INVITATION_MESSAGE_POSTED,
                     contents);
    
  }
  
  private Integer createMailMessageId(Alternatives alternatives) {
    return callcenterNotificationMailRepository.findMailMessageIdBy(alternatives);
  }
  
  private Contents createContents(Alternatives alternatives, MailMessage mailMessage) {
    Actor             actor                 = createActor();
    SelectionDatetime selectionDatetime     = createSelectionDateTime(alternatives);
    Description       description           = createDescription(mailMessage);
    
    return new Contents(selectionDatetime, description, actor);
  }
  
  private Contents createContents(Alternatives alternatives) {
    Actor             actor                 = createActor();
    SelectionDatetime selectionDatetime     = createSelectionDateTime(alternatives);
    Description       description           = new Description(MESSAGE_DESCRIPTION);
    
    return new Contents(selectionDatetime, description, actor);
  }
  
  private Actor createActor() {
    // The actor's id and person name come from the current login user, so this must run where a
    // login user is available.
    LoginEventUser loginEventUser = LoginEventUserHelper.getLoginUser();
    return new Actor(loginEventUser.id(), loginEventUser.personName().value());
  }
  
  private Description createDescription(MailMessage mailMessage) {
    // Trimming removes leading and trailing whitespace, so a subject of " Invitation " is stored
    // as "Invitation".
    return new Description(mailMessage.contents().subject().value().trim());
  }
  
  private SelectionDatetime createSelectionDateTime(Alternatives alternatives) {
    // Both variants, the board-message one included, take their datetime from the mail request
    // date recorded for the alternatives, not from the current time.
    Date date = callcenterNotificationMailRepository.findMailRequestDateBy(alternatives);
    return new SelectionDatetime(date);
  }
}
