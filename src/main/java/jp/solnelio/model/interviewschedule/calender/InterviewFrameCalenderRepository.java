/*
 * Reads interview slots from the interview table and turns each row into a calendar Event. It
 * reads either all slots of a section, ordered by day, start time and id, or one slot by id.
 */
package jp.solnelio.model.interviewschedule.calender;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.EnumSet;

import jp.solnelio.model.interviewschedule.calender.event.Event;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 面接枠設定カレンダーのリポジトリ.
 *
 * 面接枠ひとつをひとつのイベントにします(繰り返しは含めません)。
 */
@Repository
public class InterviewFrameCalenderRepository {

    private static final String SELECT =
            "SELECT id, interview_day, start_time, end_time, capacity, interview_place_id FROM interview";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public InterviewFrameCalender findBySectionToHireId(Integer sectionToHireId) {
        return new InterviewFrameCalender(jdbcTemplate.query(
                SELECT + " WHERE section_to_hire_id = ? ORDER BY interview_day, start_time, id", this::event, sectionToHireId));
    }

    public Event findByInterviewID(Long interviewId) {
        // queryForObject throws when no slot has this id.
        return jdbcTemplate.queryForObject(SELECT + " WHERE id = ?", this::event, interviewId);
    }

    private Event event(ResultSet rs, int rowNum) throws SQLException {
        // Start and end share the row's day, so an end time earlier than the start yields an end
        // before the start, not on the next day. Read events never repeat: lastDay is null and the
        // weekday set is empty. interview_place_id is read as an object so that NULL stays null.
        LocalDate day = rs.getObject("interview_day", LocalDate.class);
        return new Event(rs.getLong("id"), LocalDateTime.of(day, rs.getObject("start_time", LocalTime.class)),
                LocalDateTime.of(day, rs.getObject("end_time", LocalTime.class)), null, EnumSet.noneOf(DayOfWeek.class),
                rs.getInt("capacity"), (Integer) rs.getObject("interview_place_id"));
    }
}
