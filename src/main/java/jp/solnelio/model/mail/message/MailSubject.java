/*
 * Wraps the subject line of a mail after its placeholders are filled.
 */
package jp.solnelio.model.mail.message;

/**
 * メールの件名.
 */
public class MailSubject {

    private final String value;

    public MailSubject(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
