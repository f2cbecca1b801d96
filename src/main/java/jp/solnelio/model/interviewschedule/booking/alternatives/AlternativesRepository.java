/*
 * Creates and stores interview booking requests in interview_alternatives. A new request comes
 * from create, which takes the id from a database sequence and a 16-byte random key.
 * alternatives() then formats the booking URL from that id and key. Rows read back go through the
 * same alternatives() call, so the URL is rebuilt the same way. save upserts by id, and
 * disableRequest switches off every enabled request of a candidate.
 */
package jp.solnelio.model.interviewschedule.booking.alternatives;

import java.security.SecureRandom;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HexFormat;
import java.util.List;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 代替日時のリポジトリ.
 */
@Repository
public class AlternativesRepository {

    private static final String SELECT = "SELECT id, alternatives_key, candidate_id, section_to_hire_id, login_user_id,"
            + " request_enabled FROM interview_alternatives";

    /**
     * One generator shared by every call for the request keys.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 予約ページのURLの書式(ID、キー) */
    @Value("${interviewschedule.booking-url-format}")
    private String bookingUrlFormat;

    /** 求職者の応募先店舗への、ログインユーザからの新しい依頼 */
    public Alternatives prototype(Integer candidateId, LoginEventUser user) {
        // queryForObject throws if the candidate row does not exist. A NULL section_to_hire_id
        // comes back as null.
        Integer sectionToHireId = jdbcTemplate.queryForObject("SELECT section_to_hire_id FROM candidate WHERE id = ?",
                Integer.class, candidateId);
        return create(candidateId, sectionToHireId, user.id());
    }

    /** 別の依頼と同じ店舗、同じ依頼者での、求職者への新しい依頼 */
    public Alternatives prototype(Integer candidateId, Alternatives alternatives) {
        // Copies the section and the requester from the other request but gets a fresh id and key,
        // so the new request has its own URL.
        return create(candidateId, alternatives.sectionToHireId(), alternatives.loginUserId());
    }

    /** IDで取得(なければnull) */
    public Alternatives findByID(Long id) {
        // first turns an empty result into null instead of the exception queryForObject would
        // raise.
        return first(jdbcTemplate.query(SELECT + " WHERE id = ?", this::map, id));
    }

    /** IDとキーで取得(どちらかが違えばnull) */
    public Alternatives findByIdAndKey(Long id, String key) {
        // Id and key must match in the same row, so a correct id with a wrong key gives null.
        return first(jdbcTemplate.query(SELECT + " WHERE id = ? AND alternatives_key = ?", this::map, id, key));
    }

    public void save(Alternatives alternatives) {
        // MERGE with KEY (id) inserts a row or overwrites the row with this id. requested_at is
        // reset to the current time on every save.
        jdbcTemplate.update("MERGE INTO interview_alternatives (id, alternatives_key, candidate_id, section_to_hire_id,"
                + " login_user_id, request_enabled, requested_at) KEY (id) VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                alternatives.id(), alternatives.key(), alternatives.candidateId(), alternatives.sectionToHireId(),
                alternatives.loginUserId(), alternatives.requestEnabled());
    }

    /** 求職者の有効な依頼を無効にします。 */
    public void disableRequest(Integer candidateId) {
        // The request_enabled condition limits the update to rows still enabled. A candidate with
        // none is left unchanged.
        jdbcTemplate.update("UPDATE interview_alternatives SET request_enabled = FALSE WHERE candidate_id = ?"
                + " AND request_enabled", candidateId);
    }

    private Alternatives create(Integer candidateId, Integer sectionToHireId, Integer loginUserId) {
        Long id = jdbcTemplate.queryForObject("SELECT NEXT VALUE FOR interview_alternatives_seq", Long.class);
        // 16 random bytes become a 32-character lowercase hex key through HexFormat.
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return alternatives(id, HexFormat.of().formatHex(key), candidateId, sectionToHireId, loginUserId, true);
    }

    private Alternatives alternatives(Long id, String key, Integer candidateId, Integer sectionToHireId,
            Integer loginUserId, boolean requestEnabled) {
        return new Alternatives(id, key, candidateId, sectionToHireId, loginUserId, requestEnabled,
                String.format(bookingUrlFormat, id, key));
    }

    private Alternatives map(ResultSet rs, int rowNum) throws SQLException {
        // getInt yields 0 for a NULL column, so a missing candidate, section or user id reads back
        // as 0, not null.
        return alternatives(rs.getLong("id"), rs.getString("alternatives_key"), rs.getInt("candidate_id"),
                rs.getInt("section_to_hire_id"), rs.getInt("login_user_id"), rs.getBoolean("request_enabled"));
    }

    private static Alternatives first(List<Alternatives> list) {
        // Returns null when there are no rows, and the first row otherwise.
        return list.isEmpty() ? null : list.get(0);
    }
}
