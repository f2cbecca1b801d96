/*
 * Defines the message board operations, keyed by candidate or board id: lookup, notification
 * method changes, posting recruiter and system messages, release, close, read and unread marking,
 * and preparing and previewing recruiter messages.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.messageboard.MessageBoard;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.NotificationMethodType;
import jp.solnelio.model.messageboard.NotificationMethodTypeList;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.message.MessageId;
import jp.solnelio.model.messageboard.message.RecruiterMessage;
import jp.solnelio.model.messageboard.message.SystemMessage;

public interface MessageBoardService {

    MessageBoard messageBoard(CandidateId candidateId);

    MessageBoard messageBoard(MessageBoardId messageBoardId);

    NotificationMethodTypeList enabledNotificationMethodTypeList();

    void changeNotificationMethod(MessageBoardId messageBoardId, NotificationMethodType notificationMethodType);

    void post(RecruiterMessage recruiterMessage);

    void post(SystemMessage systemMessage);

    void release(MessageBoardId messageBoardId);

    void close(MessageBoardId messageBoardId);

    void read(MessageBoardId messageBoardId);

    void unread(MessageBoard messageBoard, MessageId messageId);

    RecruiterMessage initRecruiterMessage(MessageBoardId messageBoardId);

    MessageBoardId findId(CandidateId candidateId);

    /**
     * Gives the candidate id as a plain Integer rather than a CandidateId.
     */
    Integer candidateId(MessageBoardId messageBoardId);

    RecruiterMessage previewMessage(RecruiterMessage recruiterMessage);
}
