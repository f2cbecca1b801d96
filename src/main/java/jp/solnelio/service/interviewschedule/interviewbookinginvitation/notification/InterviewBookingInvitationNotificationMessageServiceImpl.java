/*
 * Posts an interview booking invitation as a system message on the candidate's message board, then
 * records a selection-history entry. Both public post overloads load the candidate by the
 * alternatives' candidate id and lead into postMessage. postMessage makes sure a board exists when
 * auto-creation is allowed, looks up the board id, and posts only if the hiring-process service
 * permits posting on that board. The factory builds the message body from the template and the
 * alternatives.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.MessageBoardRepository;
import jp.solnelio.model.messageboard.candidate.Candidate;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.candidate.CandidateRepository;
import jp.solnelio.model.messageboard.message.InterviewBookingInvitationMessageFactory;
import jp.solnelio.model.messageboard.message.MessageBody;
import jp.solnelio.model.messageboard.message.MessageRepository;
import jp.solnelio.model.messageboard.message.MessageTemplate;
import jp.solnelio.model.messageboard.message.MessageTemplateType;
import jp.solnelio.model.messageboard.message.SystemMessage;
import jp.solnelio.service.messageboard.HiringProcessMessageService;
import jp.solnelio.service.messageboard.MessageBoardService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewBookingInvitationNotificationMessageService")
public class InterviewBookingInvitationNotificationMessageServiceImpl implements InterviewBookingInvitationNotificationMessageService {
  
  @Autowired
  private CandidateRepository                  candidateRepository;
  
  @Autowired
  private InterviewInvitationHistoryRegisterService interviewInvitationHistoryRegisterService;
  
  @Autowired
  private InterviewBookingInvitationMessageFactory messageFactory;
  
  @Autowired
  private MessageBoardService                  messageBoardService;
  
  @Autowired
  private MessageRepository                    messageRepository;
  
  @Autowired
  private MessageBoardRepository               messageBoardRepository;
  
  @Autowired
  private HiringProcessMessageService hiringProcessMessageService;
  
  /**
   * Uses the template stored for the call-center booking invitation type.
   */
  public void post(Alternatives alternatives) {
    postMessage(candidateRepository.findBy(alternatives.candidateId()),
                alternatives,
                messageRepository.findMessageTemplate(MessageTemplateType.INTERVIEW_BOOKING_INVITATION_FROM_CALLCENTER));
  }
  
  public void post(MessageTemplate messageTemplate, Alternatives alternatives) {
    postMessage(candidateRepository.findBy(alternatives.candidateId()), alternatives, messageTemplate);
  }
  
  private void postMessage(Candidate candidate, Alternatives alternatives, MessageTemplate messageTemplate) {
    // Board creation must run before the id lookup below so that a newly created board is found;
    // when no board exists and auto-creation is not allowed, the lookup can still return null.
    createMessageBoard(candidate.id());
    MessageBoardId messageBoardId = messageBoardRepository.messageBoardId(candidate.id());
    
    // When posting is not available, nothing is posted and no history is written.
    if (hiringProcessMessageService.availablePost(messageBoardId, candidate.id())) {
      post(messageTemplate, candidate, alternatives, messageBoardId);
      // History is written only after the post call returns, so an exception from the post leaves
      // no history entry.
      interviewInvitationHistoryRegisterService.register(alternatives);
    }
  }
  
  private void post(MessageTemplate messageTemplate,
                    Candidate candidate,
                    Alternatives alternatives,
                    MessageBoardId messageBoardId) {
    MessageBody messageBody = messageFactory.create(messageTemplate, alternatives);
    SystemMessage message = new SystemMessage(messageBoardId, messageBody);
    messageBoardService.post(message);
  }
  
  private void createMessageBoard(CandidateId candidateId) {
    // Creates a board only when the candidate has none yet, so repeated invitations reuse the same
    // board.
    if (messageBoardRepository.messageBoardId(candidateId) == null && hiringProcessMessageService.availableAutoCreateMessageBoard(candidateId)) {
      messageBoardService.messageBoard(candidateId);
    }
  }
  
}
