/*
 * Wraps a board id string. isEmpty treats both null and the empty string as no id.
 */
package jp.solnelio.model.messageboard;

/**
 * メッセージボードID.
 */
public class MessageBoardId {

    private final String value;

    public MessageBoardId(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }
}
