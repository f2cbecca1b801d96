/*
 * Immutable free interview booking, given by a start time and an end time;
 * InterviewFreeBookingRepository stores them for a candidate.
 */
package jp.solnelio.model.sectiontohireschedule.interviewfreebooking;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 自由面接予約(面接枠によらない面接日時).
 */
public class InterviewFreeBooking {

    private final DateAndTime from;
    private final DateAndTime to;

    public InterviewFreeBooking(DateAndTime from, DateAndTime to) {
        this.from = from;
        this.to = to;
    }

    public DateAndTime from() {
        return from;
    }

    public DateAndTime to() {
        return to;
    }
}
