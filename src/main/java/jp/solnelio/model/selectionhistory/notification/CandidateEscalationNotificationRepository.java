/*
 * Lists the addresses that receive the candidate-escalation alert mail when an escalation is
 * registered or changed.
 */
package jp.solnelio.model.selectionhistory.notification;

import java.util.List;

import jp.solnelio.model.primitive.MailAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 候補者エスカレーションのアラートメール送信先のリポジトリ.
 */
@Repository
public class CandidateEscalationNotificationRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 登録時、変更時のアラートメールを受け取るメールアドレス */
    public List<MailAddress> distinationMailAddresses() {
        // Reads every row of the address table with no company filter, ordered by id so the order
        // is repeatable; an empty table gives an empty list.
        return jdbcTemplate.query("SELECT mail_address FROM candidate_escalation_notification_address ORDER BY id",
                (rs, i) -> new MailAddress(rs.getString("mail_address")));
    }
}
