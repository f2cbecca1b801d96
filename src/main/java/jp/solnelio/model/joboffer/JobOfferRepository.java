/*
 * Saves, lists and deletes job offers with plain SQL through JdbcTemplate. It decides whether an
 * offer is posted from the offer's posting events. COLUMNS and MAPPER are public, so other queries
 * can share the same column list and row conversion.
 */
package jp.solnelio.model.joboffer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;

/**
 * 求人案件のリポジトリ.
 */
@Repository
public class JobOfferRepository {

    /** 検索でも使う列と行の変換 */
    public static final String COLUMNS = "SELECT id, workplace_id, title, hourly_wage FROM job_offer";
    /**
     * hourly_wage is read with getObject and a cast, so SQL NULL stays null. getInt would return 0
     * instead.
     */
    public static final RowMapper<JobOffer> MAPPER = (rs, i) -> new JobOffer(rs.getInt("id"),
            rs.getInt("workplace_id"), rs.getString("title"), (Integer) rs.getObject("hourly_wage"));

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 案件の内容を保存し、更新日時を現在にします(なければ作成します)。 */
    public void modify(JobOffer jobOffer) {
        // MERGE keyed on id either inserts a new offer or replaces the existing row's fields, and
        // in both cases sets updated_at.
        jdbcTemplate.update("MERGE INTO job_offer (id, workplace_id, title, hourly_wage, updated_at) KEY (id)"
                + " VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                jobOffer.id(), jobOffer.workplaceId(), jobOffer.title(), jobOffer.hourlyWage());
    }

    public JobOfferList listByWorkplaceId(Integer workplaceId) {
        return new JobOfferList(jdbcTemplate.query(COLUMNS + " WHERE workplace_id = ? ORDER BY id", MAPPER,
                workplaceId));
    }

    /** 更新日時を現在にします。 */
    public void modifyUpdateAt(Integer jobOfferId) {
        jdbcTemplate.update("UPDATE job_offer SET updated_at = CURRENT_TIMESTAMP WHERE id = ?", jobOfferId);
    }

    /** 掲載中(掲載の最新のイベントが公開)かどうか */
    public boolean isOffering(Integer jobOfferId) {
        // Only the event with the highest ID across all of the offer's postings counts. With no
        // events the list is empty, so the result is false.
        return jdbcTemplate.queryForList("SELECT e.event_type FROM posting_event e"
                + " JOIN posting p ON p.id = e.posting_id WHERE p.job_offer_id = ?"
                + " ORDER BY e.id DESC LIMIT 1", String.class, jobOfferId).contains("OPEN");
    }

    /** 案件をその掲載と掲載イベントごと削除します。 */
    public void delete(Integer jobOfferId) {
        // Deletes events first, then postings, then the offer, so no remaining row refers to one
        // already removed.
        jdbcTemplate.update("DELETE FROM posting_event WHERE posting_id IN"
                + " (SELECT id FROM posting WHERE job_offer_id = ?)", jobOfferId);
        jdbcTemplate.update("DELETE FROM posting WHERE job_offer_id = ?", jobOfferId);
        jdbcTemplate.update("DELETE FROM job_offer WHERE id = ?", jobOfferId);
    }
}
