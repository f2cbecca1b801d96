/*
 * Points a candidate row at a different section to hire by rewriting its section_to_hire_id
 * column. The Candidate overload forwards the candidate's own id and section to the id-based
 * update.
 */
package jp.solnelio.model.hiringprocess;

import jp.solnelio.model.sectiontohire.SectionToHire;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 求職者の応募先求人を変更するリポジトリ.
 */
@Repository
public class CandidateSectionChangeRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者の応募先を求人に変更します。求職者がいなければ IllegalStateException. */
    public void modify(Integer id, SectionToHire sectionToHire) {
        int updated = jdbcTemplate.update("UPDATE candidate SET section_to_hire_id = ? WHERE id = ?",
                sectionToHire.id(), id);
        // JdbcTemplate.update returns the number of affected rows, so zero means no candidate row
        // had this id.
        if (updated == 0) {
            throw new IllegalStateException("求職者がいません: " + id);
        }
    }

    /** 求職者の応募先を、求職者が持つ求人に変更します。 */
    public void modify(Candidate candidate) {
        modify(candidate.id(), candidate.sectionToHire());
    }
}
