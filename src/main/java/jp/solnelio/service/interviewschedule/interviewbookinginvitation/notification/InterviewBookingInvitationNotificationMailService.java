/*
 * Sends the call-center interview booking invitation by mail to each of a candidate's destinations
 * and records the sending. The one-argument send builds the message from the notification
 * repository's prototype and the candidate's destination list. The list overload mails each
 * destination in order, then registers one selection-history entry for the whole batch. The
 * single-destination overload sends and stores the returned mail message id against the
 * alternatives id.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.notification.InterviewBookingInvitationForCallcenterNotificationMailRepository;
import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.destination.DestinationRepository;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterviewBookingInvitationNotificationMailService {
  
  @Autowired
  private InterviewBookingInvitationForCallcenterNotificationMailRepository notificationMailRepository;
  
  @Autowired
  private DestinationRepository  destinationRepository;
  
  @Autowired
  private SendMailService       sendMailService;
  
  @Autowired
  private InterviewInvitationHistoryRegisterService interviewInvitationHistoryRegisterService;
  
  public void send(Alternatives alternatives) {
    send(notificationMailRepository.prototype(alternatives),
         destinationRepository.candidate(alternatives.candidateId()),
         alternatives);
  }
  
  public void send(MailMessage message, DestinationList destinationList, Alternatives alternatives) {
    // History is registered once, after the loop, and also when the list is empty; an exception
    // from any send leaves the loop before registration.
    for (Destination destination : destinationList.destinations())
      send(message, destination, alternatives.id());
    
    interviewInvitationHistoryRegisterService.register(alternatives, message);
  }
  
  public void send(MailMessage message, Destination destination, Long alternativesID) {
    Integer mailMessageID = sendMailService.send(message, destination);
    // Records the id returned by sendMailService against the alternatives id, once per
    // destination.
    notificationMailRepository.registerCooperationMail(alternativesID, mailMessageID);
  }
  
}
