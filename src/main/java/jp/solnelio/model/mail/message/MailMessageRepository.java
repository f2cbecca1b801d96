/*
 * Stores a filled mail for one destination as a mail_request row and returns the generated key.
 * Nothing is sent here. The row records the address, subject, body and the database time of the
 * request.
 */
package jp.solnelio.model.mail.message;

import java.sql.PreparedStatement;
import java.sql.Statement;

import jp.solnelio.model.mail.destination.Destination;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

/**
 * メール送信リクエストのリポジトリ.
 */
@Repository
public class MailMessageRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * 宛先へのメール送信リクエストを保存します。
     *
     * @return リクエストのID(失敗時null)
     */
    public Integer request(MailMessage message, Destination destination) {
        // Placeholders are filled once, before the insert, so the stored subject and body are
        // final text.
        MailContents contents = message.contents();
        KeyHolder keyHolder = new GeneratedKeyHolder();
        try {
            // RETURN_GENERATED_KEYS lets keyHolder receive the new row's id after the update.
            jdbcTemplate.update(con -> {
                PreparedStatement ps = con.prepareStatement(
                        "INSERT INTO mail_request (mail_address, subject, body, requested_at) VALUES (?, ?, ?, CURRENT_TIMESTAMP)",
                        Statement.RETURN_GENERATED_KEYS);
                ps.setString(1, destination.mailAddress().value());
                ps.setString(2, contents.subject().value());
                ps.setString(3, contents.message().text());
                return ps;
            }, keyHolder);
        } catch (DataAccessException e) {
            // A database error is reported as a null id instead of an exception, so callers must
            // check for null.
            return null;
        }
        return keyHolder.getKey().intValue();
    }
}
