/*
 * Builds the booking invitation mail for an alternatives request and records which mail requests
 * were sent for it. Each sent mail is one row in interview_alternatives_mail. The lookups read the
 * newest of those rows and fall back to the request itself when none exists.
 */
package jp.solnelio.model.interviewschedule.notification;

import java.util.Date;
import java.util.Map;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * コールセンターからの面接予約案内メールのリポジトリ.
 *
 * 案内(代替日時)と、送ったメールの送信リクエストを結び付けます。
 */
@Repository
public class InterviewBookingInvitationForCallcenterNotificationMailRepository extends MailTemplateRepositorySupport {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者の氏名と予約ページのURLを埋め込む案内メール */
    public MailMessage prototype(Alternatives alternatives) {
        // queryForObject throws if no candidate row has the ID.
        String name = jdbcTemplate.queryForObject("SELECT name FROM candidate WHERE id = ?", String.class,
                alternatives.candidateId());
        // Map.of rejects null values, so a null name or booking URL throws here.
        return new MailMessage(findByKey("interviewschedule.INTERVIEW_BOOKING_INVITATION"),
                Map.of("氏名", name, "予約URL", alternatives.bookingUrl()));
    }

    public void registerCooperationMail(Long alternativesId, Integer mailRequestId) {
        jdbcTemplate.update("INSERT INTO interview_alternatives_mail (alternatives_id, mail_request_id) VALUES (?, ?)",
                alternativesId, mailRequestId);
    }

    /** 案内で最後に送ったメールの送信リクエストID(なければnull) */
    public Integer findMailMessageIdBy(Alternatives alternatives) {
        // MAX over no rows returns a single null, so this gives null instead of throwing. The
        // highest request ID stands for the last mail sent.
        return jdbcTemplate.queryForObject("SELECT MAX(mail_request_id) FROM interview_alternatives_mail"
                + " WHERE alternatives_id = ?", Integer.class, alternatives.id());
    }

    /** 案内で最後に送ったメールの依頼日時。メールを送っていなければ案内の依頼日時 */
    public Date findMailRequestDateBy(Alternatives alternatives) {
        // The correlated subquery returns null when no mail is linked, and COALESCE then falls
        // back to the request's own requested_at.
        return jdbcTemplate.queryForObject("SELECT COALESCE((SELECT MAX(r.requested_at) FROM interview_alternatives_mail m"
                + " JOIN mail_request r ON r.id = m.mail_request_id WHERE m.alternatives_id = a.id), a.requested_at)"
                + " FROM interview_alternatives a WHERE a.id = ?", Date.class, alternatives.id());
    }
}
