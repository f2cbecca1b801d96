/*
 * Marks a candidate's interview date as adjusted by setting a flag on the candidate row. Nothing
 * in this class clears the flag again.
 */
package jp.solnelio.model.hiringprocess.interviewdate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 面接日程調整のリポジトリ.
 */
@Repository
public class InterviewDateTimeAdjustmentRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者の面接日程を調整済みにします。 */
    public void adjusted(Integer candidateId) {
        // An unknown candidate id updates no rows and raises nothing.
        jdbcTemplate.update("UPDATE candidate SET interview_datetime_adjusted = TRUE WHERE id = ?", candidateId);
    }
}
