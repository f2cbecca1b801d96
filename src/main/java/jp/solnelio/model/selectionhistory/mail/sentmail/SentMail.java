/*
 * Immutable record of one mail actually sent for a selection event: its address, subject and body,
 * as SentMailRepository reads them from the mail_request table.
 */
package jp.solnelio.model.selectionhistory.mail.sentmail;

import jp.solnelio.model.mail.message.MailBody;
import jp.solnelio.model.mail.message.MailSubject;
import jp.solnelio.model.primitive.MailAddress;

/**
 * 選考イベントで送信したメール.
 */
public class SentMail {

    private final MailAddress mailAddress;
    private final MailSubject subject;
    private final MailBody body;

    public SentMail(MailAddress mailAddress, MailSubject subject, MailBody body) {
        this.mailAddress = mailAddress;
        this.subject = subject;
        this.body = body;
    }

    public MailAddress mailAddress() {
        return mailAddress;
    }

    public MailSubject subject() {
        return subject;
    }

    public MailBody body() {
        return body;
    }
}
