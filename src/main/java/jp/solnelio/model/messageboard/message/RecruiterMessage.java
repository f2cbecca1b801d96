/*
 * Immutable value that joins a message body to the message board it belongs to and to the
 * recruiter name shown as its sender. It only carries these three parts and checks none of them.
 */
package jp.solnelio.model.messageboard.message;

import jp.solnelio.model.messageboard.MessageBoardId;

/**
 * 採用担当者のメッセージ.
 */
public class RecruiterMessage {

    private final MessageBoardId messageBoardId;
    private final MessageBody body;
    private final RecruiterName recruiterName;

    public RecruiterMessage(MessageBoardId messageBoardId, MessageBody body, RecruiterName recruiterName) {
        this.messageBoardId = messageBoardId;
        this.body = body;
        this.recruiterName = recruiterName;
    }

    public MessageBoardId messageBoardId() {
        return messageBoardId;
    }

    public MessageBody body() {
        return body;
    }

    public RecruiterName recruiterName() {
        return recruiterName;
    }
}
