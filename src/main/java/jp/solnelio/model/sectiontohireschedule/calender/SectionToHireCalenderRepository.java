/*
 * Reads and writes section_to_hire_event rows with JdbcTemplate. Range queries build a
 * SectionToHireCalender, and inserts return the generated serial_id. Updates and deletes match
 * only rows of the given section to hire. A candidate's events go under the section to hire found
 * in the candidate table at insert time.
 */
package jp.solnelio.model.sectiontohireschedule.calender;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.primitive.DateAndTime;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.criteria.SectionToHireScheduleCriteria;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Repository;

/**
 * 求人カレンダーのリポジトリ.
 */
@Repository
public class SectionToHireCalenderRepository {

    /**
     * Shared select list; the trailing space lets a WHERE clause be appended directly.
     */
    private static final String COLUMNS = "SELECT serial_id, event_type, start_at, end_at, candidate_id FROM section_to_hire_event ";

    /**
     * getObject with Integer keeps a NULL candidate_id as null, where getInt would give 0; an
     * unknown event_type name makes valueOf throw.
     */
    private static final RowMapper<SectionToHireEvent> EVENT = (rs, i) -> new SectionToHireEvent(
            rs.getInt("serial_id"), SectionToHireEventType.valueOf(rs.getString("event_type")),
            new DateAndTime(rs.getObject("start_at", LocalDateTime.class)),
            new DateAndTime(rs.getObject("end_at", LocalDateTime.class)), rs.getObject("candidate_id", Integer.class));

    private final JdbcTemplate jdbcTemplate;
    private final SimpleJdbcInsert eventInsert;

    /**
     * Spring injects the JdbcTemplate through this single constructor; eventInsert writes to
     * section_to_hire_event and returns serial_id as the generated key.
     */
    public SectionToHireCalenderRepository(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        this.eventInsert = new SimpleJdbcInsert(jdbcTemplate).withTableName("section_to_hire_event")
                .usingGeneratedKeyColumns("serial_id");
    }

    /** 求人の、検索条件の期間にかかるイベントを開始順に返します。 */
    public SectionToHireCalender findBy(SectionToHireScheduleCriteria criteria) {
        // Overlap test: an event is kept when it starts before to and ends after from. For a range
        // of 10:00 to 11:00, an event from 09:00 to 10:00 is out and one from 10:30 to 12:00 is
        // in.
        return new SectionToHireCalender(jdbcTemplate.query(
                COLUMNS + "WHERE section_to_hire_id = ? AND start_at < ? AND end_at > ? ORDER BY start_at, serial_id",
                EVENT, criteria.sectionToHireId(), criteria.to().value(), criteria.from().value()));
    }

    /** 求人のイベントを登録し、連番を返します。 */
    public Integer register(SectionToHire sectionToHire, SectionToHireEvent event) {
        return insert(sectionToHire.id(), null, event);
    }

    /** 求職者のイベントを、求職者の今の求人に登録し、連番を返します。 */
    public Integer register(Candidate candidate, SectionToHireEvent event) {
        // queryForObject throws EmptyResultDataAccessException if the candidate has no row.
        Integer sectionToHireId = jdbcTemplate.queryForObject("SELECT section_to_hire_id FROM candidate WHERE id = ?",
                Integer.class, candidate.id());
        return insert(sectionToHireId, candidate.id(), event);
    }

    private Integer insert(Integer sectionToHireId, Integer candidateId, SectionToHireEvent event) {
        // The map keys are the column names used by SimpleJdbcInsert; candidate_id is null for
        // events that belong only to the section.
        Map<String, Object> row = new HashMap<>();
        row.put("section_to_hire_id", sectionToHireId);
        row.put("candidate_id", candidateId);
        row.put("event_type", event.type().name());
        row.put("start_at", event.start().value());
        row.put("end_at", event.end().value());
        return eventInsert.executeAndReturnKey(row).intValue();
    }

    public SectionToHireEvent sectionToHireEvent(Integer serialId, SectionToHireEventType type) {
        // Throws EmptyResultDataAccessException when no event has both this serial id and this
        // type.
        return jdbcTemplate.queryForObject(COLUMNS + "WHERE serial_id = ? AND event_type = ?", EVENT, serialId,
                type.name());
    }

    public void modify(SectionToHire sectionToHire, SectionToHireEvent event) {
        // Matching section_to_hire_id as well leaves events of other sections untouched; matching
        // zero rows raises no exception.
        jdbcTemplate.update("UPDATE section_to_hire_event SET event_type = ?, start_at = ?, end_at = ?"
                + " WHERE serial_id = ? AND section_to_hire_id = ?", event.type().name(), event.start().value(),
                event.end().value(), event.serialId(), sectionToHire.id());
    }

    public void delete(SectionToHire sectionToHire, SectionToHireEvent event) {
        // As in modify, a missing event or one of another section deletes nothing and raises no
        // exception.
        jdbcTemplate.update("DELETE FROM section_to_hire_event WHERE serial_id = ? AND section_to_hire_id = ?",
                event.serialId(), sectionToHire.id());
    }

    /** 設定で面接日程通知メールを送らないことになっているか. */
    public boolean isNotSendInterviewScheduleNoticeMailEntryCallcenterUserChange() {
        // Expects exactly one settings row; no row or several rows make queryForObject throw.
        return jdbcTemplate.queryForObject(
                "SELECT not_send_notice_mail_entry_callcenter_user_change FROM section_to_hire_schedule_setting",
                Boolean.class);
    }
}
