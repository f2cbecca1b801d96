/*
 * Interview booking of one candidate: the candidate, the chosen slot, whether the booking is
 * active, and when it was booked. The slot and the booked time stay mutable.
 * BookingRepository.prototype builds unsaved bookings with a null id, slot and time, so the slot
 * must be set and timeStamp called before save, which reads bookedAt().value().
 */
package jp.solnelio.model.interviewschedule.booking;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.primitive.DateAndTime;

/**
 * 求職者の面接予約.
 *
 * 予約していない求職者には、予約のない({@link #isBooked()}がfalseの)予約を使います。
 */
public class Booking {

    private final Long id;
    private final Candidate candidate;
    private final boolean booked;
    private Long interviewId;
    private DateAndTime bookedAt;

    /**
     * @param id ID(未登録はnull)
     * @param booked 有効な予約か
     * @param bookedAt 予約日時(未登録はnull)
     */
    public Booking(Long id, Candidate candidate, Long interviewId, boolean booked, DateAndTime bookedAt) {
        this.id = id;
        this.candidate = candidate;
        this.interviewId = interviewId;
        this.booked = booked;
        this.bookedAt = bookedAt;
    }

    public Long id() {
        return id;
    }

    public Candidate getCandidate() {
        return candidate;
    }

    public Long interviewId() {
        return interviewId;
    }

    /**
     * Returns the same field as interviewId(). BookingRepository reads the slot through this
     * accessor.
     */
    public Long getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(Long interviewId) {
        this.interviewId = interviewId;
    }

    public boolean isBooked() {
        return booked;
    }

    public DateAndTime bookedAt() {
        return bookedAt;
    }

    /** 予約日時を現在日時にします。 */
    public void timeStamp() {
        // Replaces any earlier booked time, so calling it again moves the stamp forward.
        this.bookedAt = new DateAndTime();
    }
}
