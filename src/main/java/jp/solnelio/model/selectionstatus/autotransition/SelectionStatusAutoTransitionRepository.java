/*
 * Reads the automatic selection-status transition settings, per company and per source status.
 * availableAfterInterviewBooking needs RequestCompanyHolder to hold a company for the current
 * request. checkRequireTransition tells whether a source status has a target at all. Ask it before
 * findToSelectionStatus, which cannot answer "none".
 */
package jp.solnelio.model.selectionstatus.autotransition;

import java.util.List;

import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.selectionstatus.SelectionStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 選考ステータス自動遷移設定のリポジトリ.
 */
@Repository
public class SelectionStatusAutoTransitionRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** リクエスト中の企業で、面接予約後の自動遷移が有効か. */
    public boolean availableAfterInterviewBooking() {
        List<Boolean> available = jdbcTemplate.queryForList("SELECT available_after_interview_booking"
                + " FROM selection_status_auto_transition_setting WHERE company_id = ?",
                Boolean.class, RequestCompanyHolder.companyId());
        // A company with no settings row counts as disabled; only the first row is read.
        return !available.isEmpty() && available.get(0);
    }

    /** 遷移元の選考ステータスに遷移先が設定されているか. */
    public boolean checkRequireTransition(Integer fromSelectionStatusId) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM selection_status_auto_transition"
                + " WHERE from_selection_status_id = ?", Integer.class, fromSelectionStatusId);
        // COUNT(*) always returns exactly one row, so queryForObject cannot fail on row count
        // here; no configured rows gives false.
        return count > 0;
    }

    /** 遷移元の選考ステータスの遷移先. */
    public SelectionStatus findToSelectionStatus(Integer fromSelectionStatusId) {
        // Spring's queryForObject throws when no transition, or more than one, is configured for
        // the source status.
        return jdbcTemplate.queryForObject("SELECT s.id, s.name FROM selection_status_auto_transition t"
                + " JOIN selection_status s ON s.id = t.to_selection_status_id WHERE t.from_selection_status_id = ?",
                (rs, i) -> new SelectionStatus(rs.getInt("id"), rs.getString("name")), fromSelectionStatusId);
    }
}
