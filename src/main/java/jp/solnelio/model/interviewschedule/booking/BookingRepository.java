/*
 * Stores candidates' interview bookings in interview_booking, where a row counts as active until
 * canceled_at is set, and keeps the candidate's interview_datetime in step with them. Rows become
 * Bookings through map, which loads the full candidate for every row. cancelInterviewDateTime
 * clears the date only when no active row remains, so it takes effect only after cancel has run
 * for the last active booking.
 */
package jp.solnelio.model.interviewschedule.booking;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.primitive.DateAndTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 面接予約のリポジトリ.
 *
 * 取消していない予約が有効な予約です。
 */
@Repository
public class BookingRepository {

    private static final String SELECT =
            "SELECT id, candidate_id, interview_id, booked_at, canceled_at FROM interview_booking";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private CandidateRepository candidateRepository;

    @Autowired
    private InterviewRepository interviewRepository;

    /** 求職者の、未登録の予約 */
    public Booking prototype(Integer candidateId) {
        // Unsaved booking: id, slot and time are null and booked is false. The candidate itself
        // comes from CandidateRepository.findById.
        return new Booking(null, candidateRepository.findById(candidateId), null, false, null);
    }

    public Booking findByID(Long id) {
        // queryForObject throws when no row or more than one row matches, rather than returning
        // null.
        return jdbcTemplate.queryForObject(SELECT + " WHERE id = ?", this::map, id);
    }

    /** 求職者の有効な予約。なければ予約のない予約(nullは返しません) */
    public Booking findByCandidateId(Integer candidateId) {
        List<Booking> bookings = jdbcTemplate.query(SELECT + " WHERE candidate_id = ? AND canceled_at IS NULL",
                this::map, candidateId);
        // With several active rows, the first one returned is used, with no ORDER BY deciding
        // which. With none, an unsaved prototype is returned, so callers test isBooked() rather
        // than null.
        return bookings.isEmpty() ? prototype(candidateId) : bookings.get(0);
    }

    /** 面接枠の予約(取消した予約を含む) */
    public List<Booking> listByInterviewID(Long interviewId) {
        return jdbcTemplate.query(SELECT + " WHERE interview_id = ? ORDER BY id", this::map, interviewId);
    }

    /**
     * 求職者が有効な予約を持っていれば例外
     *
     * @throws IllegalStateException
     */
    public void verifyNotBooked(Booking booking) {
        Integer count = jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM interview_booking WHERE candidate_id = ? AND canceled_at IS NULL",
                Integer.class, booking.getCandidate().id());
        // COUNT(*) always yields one row, so count is never null here.
        if (count > 0) {
            throw new IllegalStateException(
                    String.format("既に予約されています。(candidateId=%s)", booking.getCandidate().id()));
        }
    }

    public void save(Booking booking) {
        // The id and canceled_at columns are left to the database. bookedAt must be set
        // beforehand, for example by timeStamp, because its value is read here.
        jdbcTemplate.update("INSERT INTO interview_booking (candidate_id, interview_id, booked_at) VALUES (?, ?, ?)",
                booking.getCandidate().id(), booking.getInterviewId(), booking.bookedAt().value());
    }

    public void cancel(Booking booking) {
        // The canceled_at IS NULL guard keeps the first cancel time. Cancelling an already
        // cancelled booking, or an unsaved one whose id is null, updates nothing.
        jdbcTemplate.update("UPDATE interview_booking SET canceled_at = CURRENT_TIMESTAMP WHERE id = ?"
                + " AND canceled_at IS NULL", booking.id());
    }

    /** 求職者の面接確定日時を、予約した面接枠の日と開始時刻にします。 */
    public void saveInterviewDateTime(Booking booking) {
        // The slot's day and start time are combined into one LocalDateTime. For example, a slot
        // on day D starting at 10:00 stores D at 10:00.
        Interview interview = interviewRepository.findByID(booking.getInterviewId());
        jdbcTemplate.update("UPDATE candidate SET interview_datetime = ? WHERE id = ?",
                LocalDateTime.of(interview.date(), interview.startTime()), booking.getCandidate().id());
    }

    /** 求職者の面接確定日時を消します(有効な予約が残っていれば消しません)。 */
    public void cancelInterviewDateTime(Booking booking) {
        // The candidate id is bound twice: once to pick the row to clear, and once for the check
        // that no active booking remains.
        jdbcTemplate.update("UPDATE candidate SET interview_datetime = NULL WHERE id = ? AND NOT EXISTS (SELECT 1"
                + " FROM interview_booking WHERE candidate_id = ? AND canceled_at IS NULL)",
                booking.getCandidate().id(), booking.getCandidate().id());
    }

    private Booking map(ResultSet rs, int rowNum) throws SQLException {
        // Each row triggers a candidate lookup. booked is true only while canceled_at is NULL, and
        // booked_at must be non-null because toLocalDateTime is called on it.
        Timestamp bookedAt = rs.getTimestamp("booked_at");
        return new Booking(rs.getLong("id"), candidateRepository.findById(rs.getInt("candidate_id")),
                rs.getLong("interview_id"), rs.getTimestamp("canceled_at") == null,
                new DateAndTime(bookedAt.toLocalDateTime()));
    }
}
