/*
 * Read-only view of a posted message, used to check its sender and read state. The repository sets
 * read from whether read_at is stored.
 */
package jp.solnelio.model.messageboard.message;

/**
 * メッセージボードに投稿されたメッセージ.
 */
public class Message {

    private final MessageId id;
    private final SenderType senderType;
    private final boolean read;

    public Message(MessageId id, SenderType senderType, boolean read) {
        this.id = id;
        this.senderType = senderType;
        this.read = read;
    }

    public MessageId id() {
        return id;
    }

    /** 求職者からのメッセージか */
    public boolean isCandidate() {
        return senderType == SenderType.CANDIDATE;
    }

    /** 既読か */
    public boolean hasReader() {
        return read;
    }
}
