/*
 * Immutable interview slot of a section to hire on one day, holding times, capacity, an optional
 * place, the open status and the number of active bookings. Changes produce new instances.
 * copyForDay clones the slot onto another day with a given id and zero bookings.
 * withCapacityAndPlace keeps everything except capacity and place. The day is kept as a LocalDate
 * and is also offered as a java.sql.Date through day().
 */
package jp.solnelio.model.interviewschedule.interview;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;

/**
 * 面接枠.
 *
 * 応募先店舗(セクション)の、ある日の開始から終了までの枠です。定員と会場、公開状態を持ちます。
 */
public class Interview {

    private final Long id;
    private final Integer sectionToHireId;
    private final LocalDate day;
    private final LocalTime startTime;
    private final LocalTime endTime;
    private final int capacity;
    private final InterviewPlace interviewPlace;
    private final OpenStatus openStatus;
    /**
     * Number of active bookings. isBooked only tests whether it is above zero; it is never
     * compared with capacity.
     */
    private final int bookingCount;

    /**
     * @param id ID(未登録はnull)
     * @param interviewPlace 会場(なければnull)
     * @param bookingCount 有効な予約の数
     */
    public Interview(Long id, Integer sectionToHireId, LocalDate day, LocalTime startTime, LocalTime endTime,
            int capacity, InterviewPlace interviewPlace, OpenStatus openStatus, int bookingCount) {
        this.id = id;
        this.sectionToHireId = sectionToHireId;
        this.day = day;
        this.startTime = startTime;
        this.endTime = endTime;
        this.capacity = capacity;
        this.interviewPlace = interviewPlace;
        this.openStatus = openStatus;
        this.bookingCount = bookingCount;
    }

    /** 同じ内容で、指定した日の予約のない面接枠を作成します。 */
    public Interview copyForDay(Long id, Date day) {
        // The java.util.Date goes through its millisecond value into a java.sql.Date and then a
        // LocalDate, so the JVM default time zone decides the day.
        return new Interview(id, sectionToHireId, new java.sql.Date(day.getTime()).toLocalDate(), startTime, endTime,
                capacity, interviewPlace, openStatus, 0);
    }

    /** 定員と会場だけを変えた面接枠を返します(予約はそのまま)。 */
    public Interview withCapacityAndPlace(int capacity, InterviewPlace interviewPlace) {
        return new Interview(id, sectionToHireId, day, startTime, endTime, capacity, interviewPlace, openStatus,
                bookingCount);
    }

    public Long id() {
        return id;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public Date day() {
        // Builds a new java.sql.Date from the LocalDate on each call.
        return java.sql.Date.valueOf(day);
    }

    public LocalDate date() {
        return day;
    }

    public LocalTime startTime() {
        return startTime;
    }

    public LocalTime endTime() {
        return endTime;
    }

    public int capacity() {
        return capacity;
    }

    public boolean hasInterviewPlace() {
        return interviewPlace != null;
    }

    /** 会場のID(会場がなければnull) */
    public Integer interviewPlaceId() {
        // The guard makes a slot without a place return null instead of failing on the place
        // lookup.
        return hasInterviewPlace() ? interviewPlace.id() : null;
    }

    public InterviewPlace interviewPlace() {
        return interviewPlace;
    }

    public OpenStatus openStatus() {
        return openStatus;
    }

    public boolean isClosed() {
        // Only CLOSED counts as closed; any other status returns false.
        return openStatus == OpenStatus.CLOSED;
    }

    /** 有効な予約があればtrue */
    public boolean isBooked() {
        return bookingCount > 0;
    }
}
