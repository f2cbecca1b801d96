/*
 * Records interview booking invitation events in the selection history, with one variant for a
 * sent mail and one for a posted board message.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.mail.message.MailMessage;

interface InterviewInvitationHistoryRegisterService {
  
  void register(Alternatives alternatives, MailMessage mailMessage);
  void register(Alternatives alternatives);
  
}
