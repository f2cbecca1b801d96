/*
 * Implements the message board operations, mostly by passing calls straight to the repository.
 * Looking up a board by candidate creates one on first use: a new id is generated, a shortened URL
 * is obtained for it, and the board is stored and then reloaded. Recruiter messages have their
 * body rewritten by the headquarter factory with the board's candidate id both when posted and
 * when previewed, so the preview and the stored text go through the same replacement.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.messageboard.MessageBoard;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.MessageBoardIdFactory;
import jp.solnelio.model.messageboard.MessageBoardRepository;
import jp.solnelio.model.messageboard.NotificationMethodType;
import jp.solnelio.model.messageboard.NotificationMethodTypeList;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.message.HeadquarterMessageFactory;
import jp.solnelio.model.messageboard.message.Message;
import jp.solnelio.model.messageboard.message.MessageBody;
import jp.solnelio.model.messageboard.message.MessageId;
import jp.solnelio.model.messageboard.message.RecruiterMessage;
import jp.solnelio.model.messageboard.message.RecruiterName;
import jp.solnelio.model.messageboard.message.SystemMessage;
import jp.solnelio.model.messageboard.shortenedurl.ShortenedUrl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageBoardService")
public class MessageBoardServiceImpl implements MessageBoardService {

    @Autowired
    private ShortenedUrlApiService shortenedUrlApiService;

    @Autowired
    private MessageBoardRepository repository;

    @Autowired
    private MessageBoardIdFactory messageBoardIdFactory;

    @Autowired
    private HeadquarterMessageFactory headquarterMessageFactory;

    @Override
    public MessageBoard messageBoard(CandidateId candidateId) {

        // When the repository reports that message boards are not in use, callers get null and no
        // board is created.
        if (!repository.useMessageBoard()) {
            return null;
        }

        MessageBoardId messageBoardId = repository.messageBoardId(candidateId);

        // No id means this candidate has no board yet, so this access creates one.
        if (messageBoardId == null) {
            return createMessageBoard(candidateId);
        }
        return messageBoard(messageBoardId);
    }

    @Override
    public MessageBoard messageBoard(MessageBoardId messageBoardId) {
        return repository.messageBoard(messageBoardId);
    }

    @Override
    public void post(RecruiterMessage recruiterMessage) {
        // The candidate id is looked up from the board's id so the factory can rewrite the body
        // for that candidate before it is stored.
        Integer candidateId = candidateId(recruiterMessage.messageBoardId());
        RecruiterMessage headquarterRecruiterMessage = headquarterMessageFactory.replacedMessageBody(recruiterMessage, candidateId);
        repository.post(headquarterRecruiterMessage);
    }

    @Override
    public void post(SystemMessage systemMessage) {
        repository.post(systemMessage);
    }

    @Override
    public void release(MessageBoardId messageBoardId) {
        repository.release(messageBoardId);
    }

    @Override
    public void close(MessageBoardId messageBoardId) {
        repository.close(messageBoardId);
    }

    @Override
    public void read(MessageBoardId messageBoardId) {
        repository.read(messageBoardId);
    }

    @Override
    public void unread(MessageBoard messageBoard, MessageId messageId) {
        Message message = messageBoard.message(messageId);
        // Only a candidate's message that has a reader is reset to unread; unknown ids,
        // non-candidate messages and messages without a reader are ignored.
        if (message != null && message.isCandidate() && message.hasReader()) {
            repository.unread(messageBoard.id(), messageId);
        }
    }

    @Override
    public RecruiterMessage initRecruiterMessage(MessageBoardId messageBoardId) {
        // The recruiter name comes from the currently logged-in user, so a login must be present;
        // the body starts empty.
        String recruiterName = LoginEventUserHelper.getLoginUser().personName().value();
        return new RecruiterMessage(messageBoardId, new MessageBody(), new RecruiterName(recruiterName));
    }

    private MessageBoard createMessageBoard(CandidateId candidateId) {
        // Order matters: the id must exist before its shortened URL can be requested, and that URL
        // is stored with the board at init.
        MessageBoardId messageBoardId = messageBoardIdFactory.create();
        ShortenedUrl shortenedUrl = shortenedUrlApiService.shortenedUrl(messageBoardId);
        repository.init(messageBoardId, candidateId, shortenedUrl);
        // The board is read back through the repository rather than built here, so the caller gets
        // the stored state.
        return messageBoard(messageBoardId);
    }

    @Override
    public NotificationMethodTypeList enabledNotificationMethodTypeList() {
        return repository.enabledNotificationMethodTypeList();
    }

    @Override
    public void changeNotificationMethod(MessageBoardId messageBoardId, NotificationMethodType notificationMethodType) {
        // 求職者の携帯電話、LINEがnullの場合は通知方法を変更できないように制御
        MessageBoard messageBoard = messageBoard(messageBoardId);
        // Unknown board: nothing is changed.
        if (messageBoard == null) {
            return;
        }
        // SMS needs a mobile phone and LINE notification needs a LINE id; a change to a method the
        // candidate cannot receive is silently dropped, while other types go through.
        if (!messageBoard.candidate().hasMobilePhone() && NotificationMethodType.SMS == notificationMethodType) {
            return;
        }
        if (!messageBoard.candidate().hasLineId() && NotificationMethodType.LINE_NOTIFY == notificationMethodType) {
            return;
        }
        repository.changeNotificationMethod(messageBoardId, notificationMethodType);
    }

    @Override
    public MessageBoardId findId(CandidateId candidateId) {
        return repository.messageBoardId(candidateId);
    }

    @Override
    public Integer candidateId(MessageBoardId messageBoardId) {
        return repository.candidateId(messageBoardId);
    }

    @Override
    public RecruiterMessage previewMessage(RecruiterMessage recruiterMessage) {
        Integer candidateId = candidateId(recruiterMessage.messageBoardId());
        return headquarterMessageFactory.replacedMessageBody(recruiterMessage, candidateId);
    }
}
