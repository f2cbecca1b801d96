/*
 * Immutable subject and body of a mail about a selection event; ReceivedMailRepository builds it
 * from a filled-in template rather than loading it from storage.
 */
package jp.solnelio.model.selectionhistory.mail.receivedmail;

import jp.solnelio.model.mail.message.MailBody;
import jp.solnelio.model.mail.message.MailSubject;

/**
 * 選考イベントについて本社、採用担当部署が受け取るメール.
 */
public class ReceivedMail {

    private final MailSubject subject;
    private final MailBody body;

    public ReceivedMail(MailSubject subject, MailBody body) {
        this.subject = subject;
        this.body = body;
    }

    public MailSubject subject() {
        return subject;
    }

    public MailBody body() {
        return body;
    }
}
