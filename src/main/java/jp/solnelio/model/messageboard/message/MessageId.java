/*
 * Wraps a numeric message id with value equality, so ids built by separate queries are equal when
 * their numbers match.
 */
package jp.solnelio.model.messageboard.message;

import java.util.Objects;

/**
 * メッセージID.
 */
public class MessageId {

    private final Integer value;

    public MessageId(Integer value) {
        this.value = value;
    }

    public Integer value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two ids whose values are both null are equal.
        return o instanceof MessageId && Objects.equals(value, ((MessageId) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
