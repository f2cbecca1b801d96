/*
 * Reads and inserts rows of the posting table, one per job offer. Registration inserts only the
 * job offer id and writes the key that the database generates back into the given Posting. This is
 * how a factory-made posting gets its id.
 */
package jp.solnelio.model.posting;

import java.sql.PreparedStatement;
import java.sql.Statement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Repository;

/**
 * 掲載のリポジトリ.
 */
@Repository
public class PostingRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 案件の掲載(なければ EmptyResultDataAccessException) */
    public Posting findByJobOfferId(Integer jobOfferId) {
        return jdbcTemplate.queryForObject("SELECT id, job_offer_id FROM posting WHERE job_offer_id = ?",
                (rs, i) -> new Posting(rs.getInt("id"), rs.getInt("job_offer_id")), jobOfferId);
    }

    /** 掲載を登録し、採番したIDを掲載に設定します。案件に掲載が既にあれば DuplicateKeyException です。 */
    public void register(Posting posting) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(con -> {
            // RETURN_GENERATED_KEYS is what lets keyHolder receive the new id after the update.
            PreparedStatement ps = con.prepareStatement("INSERT INTO posting (job_offer_id) VALUES (?)",
                    Statement.RETURN_GENERATED_KEYS);
            // setInt unboxes jobOfferId, so a null job offer id throws NullPointerException.
            ps.setInt(1, posting.jobOfferId());
            return ps;
        }, keyHolder);
        posting.setId(keyHolder.getKey().intValue());
    }
}
