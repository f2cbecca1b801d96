/*
 * Pairs a filled subject and body, as produced by MailMessage.contents and stored by
 * MailMessageRepository.
 */
package jp.solnelio.model.mail.message;

/**
 * パラメータを埋め込んだメールの件名と本文.
 */
public class MailContents {

    private final MailSubject subject;
    private final MailBody message;

    public MailContents(MailSubject subject, MailBody message) {
        this.subject = subject;
        this.message = message;
    }

    public MailSubject subject() {
        return subject;
    }

    public MailBody message() {
        return message;
    }
}
