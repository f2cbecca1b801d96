/*
 * Inserts free interview bookings into interview_free_booking with JdbcTemplate, one row per call.
 */
package jp.solnelio.model.sectiontohireschedule.interviewfreebooking;

import jp.solnelio.model.hiringprocess.Candidate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 自由面接予約のリポジトリ.
 */
@Repository
public class InterviewFreeBookingRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void register(Candidate candidate, InterviewFreeBooking booking) {
        // The booking's from and to are written as start_at and end_at; this method makes no check
        // on their order or on overlaps.
        jdbcTemplate.update("INSERT INTO interview_free_booking (candidate_id, start_at, end_at) VALUES (?, ?, ?)",
                candidate.id(), booking.from().value(), booking.to().value());
    }
}
