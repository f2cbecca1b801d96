/*
 * Looks up the mail sent for a selection event by joining selection_event to mail_request through
 * mail_request_id.
 */
package jp.solnelio.model.selectionhistory.mail.sentmail;

import java.util.List;

import jp.solnelio.model.mail.message.MailBody;
import jp.solnelio.model.mail.message.MailSubject;
import jp.solnelio.model.primitive.MailAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 選考イベントで送信したメールのリポジトリ.
 */
@Repository
public class SentMailRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 選考イベントで送信したメール(なければnull) */
    public SentMail findBySelectionEventId(Integer selectionEventId) {
        // Inner join: an event with no mail_request_id, or one pointing at no request row, gives
        // no row, just like an unknown event id.
        List<SentMail> mails = jdbcTemplate.query("SELECT r.mail_address, r.subject, r.body FROM selection_event e"
                + " JOIN mail_request r ON r.id = e.mail_request_id WHERE e.id = ?",
                (rs, i) -> new SentMail(new MailAddress(rs.getString("mail_address")),
                        new MailSubject(rs.getString("subject")), new MailBody(rs.getString("body"))),
                selectionEventId);
        // An empty result becomes null; if several rows came back, only the first is used.
        return mails.isEmpty() ? null : mails.get(0);
    }
}
