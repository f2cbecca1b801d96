/*
 * Reads and writes interview slots with JdbcTemplate and plain SQL. The slot queries start from
 * SELECT, which left-joins the place and counts live bookings in a subquery. Each row they return
 * goes through map to become an Interview. AVAILABLE narrows this to open slots of one section,
 * from a given day onward, that still have room, and ORDER sorts by day, start time and ID. The
 * write methods update all editable columns, only capacity and place, or only status, and update
 * may also adjust the slot's generation range.
 */
package jp.solnelio.model.interviewschedule.interview;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.LocalTime;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.interview.criteria.InterviewCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 面接枠のリポジトリ.
 */
@Repository
public class InterviewRepository {

    /** 有効な予約の数 */
    private static final String BOOKINGS =
            "(SELECT COUNT(*) FROM interview_booking b WHERE b.interview_id = i.id AND b.canceled_at IS NULL)";

    /**
     * LEFT JOIN keeps slots that have no place, and their place columns come back null. BOOKINGS
     * refers to the alias i, so it works only in queries that name interview as i.
     */
    private static final String SELECT = "SELECT i.id, i.section_to_hire_id, i.interview_day, i.start_time, i.end_time,"
            + " i.capacity, i.open_status, p.id AS place_id, p.name AS place_name, p.latitude, p.longitude, "
            + BOOKINGS + " AS booking_count FROM interview i LEFT JOIN interview_place p ON p.id = i.interview_place_id";

    /** 今日以降の、空きのある公開中の面接枠 */
    private static final String AVAILABLE = SELECT + " WHERE i.section_to_hire_id = ? AND i.interview_day >= ?"
            + " AND i.open_status = 'OPEN' AND i.capacity > " + BOOKINGS;

    /**
     * The ID breaks ties between slots with the same day and start time, so the order is stable.
     */
    private static final String ORDER = " ORDER BY i.interview_day, i.start_time, i.id";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 店舗の未登録の面接枠(今日、定員1名、公開) */
    public Interview prototype(Integer hiringShopId) {
        // The ID and place stay null until the slot is saved, and the booking count starts at 0.
        // The day is the current date of the JVM's default clock.
        return new Interview(null, hiringShopId, LocalDate.now(), LocalTime.of(10, 0), LocalTime.of(11, 0), 1, null,
                OpenStatus.OPEN, 0);
    }

    public Interview interview(Long id) {
        return findByID(id);
    }

    public Interview findByID(Long id) {
        // queryForObject throws EmptyResultDataAccessException when no slot has the ID, rather
        // than returning null.
        return jdbcTemplate.queryForObject(SELECT + " WHERE i.id = ?", this::map, id);
    }

    public InterviewList interviewList(InterviewCriteria criteria) {
        // BETWEEN includes both ends, so a from equal to to searches that single day.
        return new InterviewList(jdbcTemplate.query(SELECT + " WHERE i.section_to_hire_id = ? AND i.interview_day BETWEEN ? AND ?"
                + ORDER, this::map, criteria.sectionToHireId(), criteria.from(), criteria.to()));
    }

    /** 代替日時の依頼の店舗で、今日以降の空きのある公開中の面接枠 */
    public InterviewList listFor(Alternatives alternatives) {
        // Today is bound as the lower day bound, so slots on past days are never offered.
        return new InterviewList(jdbcTemplate.query(AVAILABLE + ORDER, this::map,
                alternatives.sectionToHireId(), LocalDate.now()));
    }

    /** 店舗の、今日以降の空きのある公開中の面接枠(求職者が予約済みの枠を除く) */
    public InterviewList listForBooking(Integer candidateId, Integer hiringShopId) {
        // Values are bound in placeholder order: the section and today for AVAILABLE, then the
        // candidate for NOT EXISTS. A slot the same candidate booked and then canceled is still
        // listed.
        return new InterviewList(jdbcTemplate.query(AVAILABLE + " AND NOT EXISTS (SELECT 1 FROM interview_booking c"
                + " WHERE c.interview_id = i.id AND c.candidate_id = ? AND c.canceled_at IS NULL)" + ORDER, this::map,
                hiringShopId, LocalDate.now(), candidateId));
    }

    /** 全項目を更新します。1日だけの世代なら、世代の範囲も面接枠の日にします(再作成で元の日に戻らないように)。 */
    public void update(Interview interview) {
        // Section and generation are not written, and the slot is matched by its ID.
        jdbcTemplate.update("UPDATE interview SET interview_day = ?, start_time = ?, end_time = ?, capacity = ?,"
                + " interview_place_id = ?, open_status = ? WHERE id = ?",
                interview.date(), interview.startTime(), interview.endTime(), interview.capacity(),
                interview.interviewPlaceId(), interview.openStatus().name(), interview.id());
        // Runs after the slot update and changes a generation only when its range is one day, so a
        // wider generation keeps its range. Example: a generation covering only day 5, whose slot
        // moves to day 7, becomes day 7 to day 7. The subquery reads generation_id, which the
        // first update leaves unchanged.
        jdbcTemplate.update("UPDATE interview_generation SET first_day = ?, last_day = ? WHERE first_day = last_day"
                + " AND id = (SELECT generation_id FROM interview WHERE id = ?)",
                interview.date(), interview.date(), interview.id());
    }

    /** 予約済みの面接枠でも変更できる項目(定員、会場)のみ更新します。 */
    public void updateLimited(Interview interview) {
        // Day, times and status are left as they are, so existing bookings keep the time they were
        // made for.
        jdbcTemplate.update("UPDATE interview SET capacity = ?, interview_place_id = ? WHERE id = ?",
                interview.capacity(), interview.interviewPlaceId(), interview.id());
    }

    public void updateStatus(Long id, OpenStatus openStatus) {
        // Stores the enum name, the same text that map reads back with OpenStatus.valueOf.
        jdbcTemplate.update("UPDATE interview SET open_status = ? WHERE id = ?", openStatus.name(), id);
    }

    /**
     * 有効な予約で定員が埋まっていれば例外
     *
     * @throws IllegalStateException
     */
    public void verifyCapacity(Long id) {
        // Free places are computed in SQL as capacity minus live bookings. For example, capacity 3
        // with 3 live bookings gives 0.
        Integer rest = jdbcTemplate.queryForObject("SELECT i.capacity - " + BOOKINGS + " FROM interview i WHERE i.id = ?",
                Integer.class, id);
        // Zero or less counts as full. A value below zero can occur when updateLimited lowers
        // capacity below the live bookings.
        if (rest <= 0) {
            throw new IllegalStateException(String.format("面接枠が満員です。(interviewId=%s)", id));
        }
    }

    /** 新しい面接ID */
    public Long getInterviewID() {
        // Each call takes the next value of interview_seq.
        return jdbcTemplate.queryForObject("SELECT NEXT VALUE FOR interview_seq", Long.class);
    }

    /** 面接会場(IDがnullならnull) */
    public InterviewPlace findInterviewPlace(Integer id) {
        // A slot without a place passes null and gets null back without any query being run.
        if (id == null) {
            return null;
        }
        return jdbcTemplate.queryForObject("SELECT id, name, latitude, longitude FROM interview_place WHERE id = ?",
                (rs, i) -> new InterviewPlace(rs.getInt("id"), rs.getString("name"),
                        rs.getBigDecimal("latitude"), rs.getBigDecimal("longitude")), id);
    }

    private Interview map(ResultSet rs, int rowNum) throws SQLException {
        // place_id is checked with getObject because getInt returns 0 for SQL NULL, which could
        // not be told apart from a real ID.
        InterviewPlace place = rs.getObject("place_id") == null ? null
                : new InterviewPlace(rs.getInt("place_id"), rs.getString("place_name"),
                        rs.getBigDecimal("latitude"), rs.getBigDecimal("longitude"));
        // booking_count exists only in SELECT's column list, so any query mapped here must use
        // SELECT. OpenStatus.valueOf throws on text that is not an enum name.
        return new Interview(rs.getLong("id"), rs.getInt("section_to_hire_id"), rs.getObject("interview_day", LocalDate.class),
                rs.getObject("start_time", LocalTime.class), rs.getObject("end_time", LocalTime.class),
                rs.getInt("capacity"), place, OpenStatus.valueOf(rs.getString("open_status")), rs.getInt("booking_count"));
    }
}
