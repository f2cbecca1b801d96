/*
 * Immutable value for an automatic post: a message body and its target message board. Unlike
 * RecruiterMessage, it carries no sender name.
 */
package jp.solnelio.model.messageboard.message;

import jp.solnelio.model.messageboard.MessageBoardId;

/**
 * システムが自動で投稿するメッセージ.
 */
public class SystemMessage {

    private final MessageBoardId messageBoardId;
    private final MessageBody body;

    public SystemMessage(MessageBoardId messageBoardId, MessageBody body) {
        this.messageBoardId = messageBoardId;
        this.body = body;
    }

    public MessageBoardId messageBoardId() {
        return messageBoardId;
    }

    public MessageBody body() {
        return body;
    }
}
