/*
 * Wraps message text. The no-argument constructor gives an empty body rather than null.
 */
package jp.solnelio.model.messageboard.message;

/**
 * メッセージ本文.
 */
public class MessageBody {

    private final String value;

    /** 空の本文 */
    public MessageBody() {
        this("");
    }

    public MessageBody(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
