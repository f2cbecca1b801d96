/*
 * Wraps the body text of a mail after its placeholders are filled.
 */
package jp.solnelio.model.mail.message;

/**
 * メールの本文.
 */
public class MailBody {

    private final String text;

    public MailBody(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
