/*
 * Reads and appends a candidate's comments in the candidate_comment table, converting between
 * DateAndTime and SQL timestamps in each direction.
 */
package jp.solnelio.model.hiringprocess.comment;

import java.sql.Timestamp;

import jp.solnelio.model.primitive.DateAndTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 求職者へのコメントのリポジトリ.
 */
@Repository
public class CommentRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public CommentList listByCandidateId(Integer candidateId) {
        // Ties on commented_at are broken by id, so the order stays stable across calls. A NULL
        // commented_at would fail at toLocalDateTime.
        return new CommentList(jdbcTemplate.query("SELECT candidate_id, comment, commented_at FROM candidate_comment"
                + " WHERE candidate_id = ? ORDER BY commented_at, id",
                (rs, i) -> new Comment(rs.getInt("candidate_id"), rs.getString("comment"),
                        new DateAndTime(rs.getTimestamp("commented_at").toLocalDateTime())),
                candidateId));
    }

    /** コメントを記録します。 */
    public void modify(Comment comment) {
        // Each call inserts a new row, so saving the same Comment twice stores it twice.
        jdbcTemplate.update("INSERT INTO candidate_comment (candidate_id, comment, commented_at) VALUES (?, ?, ?)",
                comment.candidateId(), comment.comment(), Timestamp.valueOf(comment.commentedAt().value()));
    }
}
