/*
 * Writes a selection status id into a candidate row, either the status the candidate already holds
 * or an explicitly given next id.
 */
package jp.solnelio.model.hiringprocess;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 求職者の選考ステータスを変更するリポジトリ.
 */
@Repository
public class CandidateSelectionStatusRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者が持つ選考ステータスを書き込みます。 */
    public void modify(Candidate candidate) {
        // Reads the id through hiringStatus().selectionStatus(), so both must be non-null before
        // this overload is called.
        modify(candidate, candidate.hiringStatus().selectionStatus().id());
    }

    /** 指定した選考ステータスを書き込みます。 */
    public void modify(Candidate candidate, Integer nextSelectionStatusId) {
        jdbcTemplate.update("UPDATE candidate SET selection_status_id = ? WHERE id = ?",
                nextSelectionStatusId, candidate.id());
    }
}
