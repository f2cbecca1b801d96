/*
 * Posts an interview booking invitation to a candidate's message board, with either the default
 * call-center template or a template the caller supplies.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.messageboard.message.MessageTemplate;

public interface InterviewBookingInvitationNotificationMessageService {
  
  public void post(Alternatives alternatives);
  public void post(MessageTemplate messageTemplate, Alternatives alternatives);
}
