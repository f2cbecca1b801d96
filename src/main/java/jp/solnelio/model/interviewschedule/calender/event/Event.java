/*
 * Immutable calendar event for an interview slot: start and end date-times, capacity, an optional
 * place, and optional repetition up to lastDay on a set of weekdays. The weekday set is copied on
 * construction, so later changes to the caller's set do not reach the event.
 */
package jp.solnelio.model.interviewschedule.calender.event;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Set;

/**
 * カレンダーの面接枠イベント.
 *
 * 登録するイベントは、最終日と曜日を指定すると、その日まで指定した曜日に繰り返します。
 */
public class Event {

    private final Long id;
    private final LocalDateTime start;
    private final LocalDateTime end;
    private final LocalDate lastDay;
    private final Set<DayOfWeek> weekdays;
    private final int capacity;
    private final Integer interviewPlaceId;

    /**
     * @param id 面接ID(画面で作ったイベントは画面のID)
     * @param lastDay 繰り返しの最終日(繰り返さなければnull)
     * @param weekdays 繰り返す曜日
     * @param interviewPlaceId 面接会場ID(なければnull)
     */
    public Event(Long id, LocalDateTime start, LocalDateTime end, LocalDate lastDay, Set<DayOfWeek> weekdays,
            int capacity, Integer interviewPlaceId) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.lastDay = lastDay;
        // Set.copyOf makes an unmodifiable copy and throws on a null set or null elements. With no
        // repetition, callers must pass an empty set.
        this.weekdays = Set.copyOf(weekdays);
        this.capacity = capacity;
        this.interviewPlaceId = interviewPlaceId;
    }

    public Long id() {
        return id;
    }

    public LocalDateTime start() {
        return start;
    }

    public LocalDateTime end() {
        return end;
    }

    public LocalDate lastDay() {
        return lastDay;
    }

    public Set<DayOfWeek> weekdays() {
        return weekdays;
    }

    public int capacity() {
        return capacity;
    }

    public Integer interviewPlaceId() {
        return interviewPlaceId;
    }
}
