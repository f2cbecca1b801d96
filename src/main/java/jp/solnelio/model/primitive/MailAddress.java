/*
 * Immutable wrapper for a mail address string, kept without validation.
 */
package jp.solnelio.model.primitive;

/**
 * メールアドレス.
 */
public class MailAddress {

    private final String value;

    public MailAddress(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
