/*
 * Reads, checks, updates and deletes candidate rows with plain JDBC. findById runs one SELECT that
 * left-joins the section, the selection status and the newest comment. The candidate mapper turns
 * nullable columns into null objects. modify writes only the name and addresses, and deleteById
 * clears the candidate's dependent rows before the candidate itself.
 */
package jp.solnelio.model.hiringprocess;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import jp.solnelio.model.hiringprocess.comment.Comment;
import jp.solnelio.model.primitive.DateAndTime;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.selectionstatus.SelectionStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 求職者のリポジトリ.
 */
@Repository("hiringProcessCandidateRepository")
public class CandidateRepository {

    /**
     * LEFT JOINs keep candidates that lack a section, status or comment. The subquery picks the
     * newest comment, breaking ties on equal commented_at values by the larger id.
     */
    private static final String SELECT = "SELECT c.id, c.name, c.mail_address, c.mobile_mail_address,"
            + " c.section_to_hire_id, h.name AS section_to_hire_name, c.selection_status_id,"
            + " s.name AS selection_status_name, c.free_form_id, c.interview_datetime_adjusted,"
            + " cc.comment, cc.commented_at"
            + " FROM candidate c"
            + " LEFT JOIN section_to_hire h ON h.id = c.section_to_hire_id"
            + " LEFT JOIN selection_status s ON s.id = c.selection_status_id"
            + " LEFT JOIN candidate_comment cc ON cc.id = (SELECT id FROM candidate_comment"
            + " WHERE candidate_id = c.id ORDER BY commented_at DESC, id DESC LIMIT 1)";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者(採用コメントは最新のコメント)。いなければnull. */
    public Candidate findById(Integer id) {
        // Uses query instead of queryForObject so that an unknown id returns null rather than
        // throwing.
        List<Candidate> list = jdbcTemplate.query(SELECT + " WHERE c.id = ?", this::candidate, id);
        return list.isEmpty() ? null : list.get(0);
    }

    /** 求職者が存在し、選考が終了していないことを確かめます。 */
    public void verifyCandidate(Integer id) {
        // The inner join on selection_status means a candidate without a status counts as not
        // found.
        List<Boolean> ended = jdbcTemplate.queryForList("SELECT s.final_status FROM candidate c"
                + " JOIN selection_status s ON s.id = c.selection_status_id WHERE c.id = ?", Boolean.class, id);
        // Throws IllegalStateException when no row matches or final_status is true. Returning
        // normally means the candidate exists and its selection is still open.
        if (ended.isEmpty() || ended.get(0)) {
            throw new IllegalStateException("求職者がいないか、選考が終了しています: " + id);
        }
    }

    /** 氏名とメールアドレスを更新します。 */
    public void modify(Candidate candidate) {
        jdbcTemplate.update("UPDATE candidate SET name = ?, mail_address = ?, mobile_mail_address = ? WHERE id = ?",
                candidate.name(), value(candidate.mailAddress()), value(candidate.mobileMailAddress()), candidate.id());
    }

    /** 求職者をコメント、媒体付加情報、フリーフォーム回答、面接予約とともに削除します。 */
    public void deleteById(Integer id) {
        // Rows that refer to the candidate are deleted first and the candidate row last, so no
        // remaining row points at a deleted candidate.
        jdbcTemplate.update("DELETE FROM candidate_comment WHERE candidate_id = ?", id);
        jdbcTemplate.update("DELETE FROM interview_booking WHERE candidate_id = ?", id);
        jdbcTemplate.update("DELETE FROM candidate_media_add_information WHERE candidate_id = ?", id);
        jdbcTemplate.update("DELETE FROM free_form_response WHERE candidate_id = ?", id);
        jdbcTemplate.update("DELETE FROM candidate WHERE id = ?", id);
    }

    private Candidate candidate(ResultSet rs, int rowNum) throws SQLException {
        Integer id = rs.getInt("id");
        // getInt returns 0 for SQL NULL, so the column is checked with getObject to leave the
        // section null.
        SectionToHire sectionToHire = rs.getObject("section_to_hire_id") == null ? null
                : new SectionToHire(rs.getInt("section_to_hire_id"), rs.getString("section_to_hire_name"));
        SelectionStatus selectionStatus = new SelectionStatus(rs.getInt("selection_status_id"),
                rs.getString("selection_status_name"));
        // A null comment column means the left join found no comment, which gives a null Comment.
        Comment comment = rs.getString("comment") == null ? null : new Comment(id, rs.getString("comment"),
                new DateAndTime(rs.getTimestamp("commented_at").toLocalDateTime()));
        // freeForm is true exactly when free_form_id is not null.
        return new Candidate(id, rs.getString("name"), mailAddress(rs.getString("mail_address")),
                mailAddress(rs.getString("mobile_mail_address")), new HiringStatus(sectionToHire, selectionStatus),
                comment, rs.getObject("free_form_id") != null, rs.getBoolean("interview_datetime_adjusted"));
    }

    /**
     * Null-safe conversion in both directions: a NULL column gives a null MailAddress, and value()
     * stores a null address as NULL.
     */
    private static MailAddress mailAddress(String value) {
        return value == null ? null : new MailAddress(value);
    }

    private static String value(MailAddress mailAddress) {
        return mailAddress == null ? null : mailAddress.value();
    }
}
