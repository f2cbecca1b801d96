/*
 * Describes one generation's repeat: a date range and the weekdays on which slots are created.
 * days lists those dates. part keeps the weekdays while swapping the generation and the range,
 * which is how Setting and SettingsBuilder narrow or split a repeat.
 */
package jp.solnelio.model.interviewschedule.interviewsetting.propagation;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;

/**
 * 面接枠の繰り返し.
 *
 * ひとつの世代で、初日から最終日までの範囲のうち、指定した曜日に面接枠を作ります。
 * 範囲が1日なら、その日に作ります。
 */
public class Propagation {

    private final Long generationID;
    private final LocalDate firstDay;
    private final LocalDate lastDay;
    private final Set<DayOfWeek> weekdays;

    /**
     * @param generationID 世代ID(未採番はnull)
     * @param firstDay 初日(未定はnull)
     * @param lastDay 最終日(未定はnull)
     * @param weekdays 繰り返す曜日
     */
    public Propagation(Long generationID, LocalDate firstDay, LocalDate lastDay, Set<DayOfWeek> weekdays) {
        this.generationID = generationID;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
        // Set.copyOf makes the weekdays unmodifiable and independent of the caller's set. A null
        // set or a null element throws.
        this.weekdays = Set.copyOf(weekdays);
    }

    /** 同じ曜日で、世代と範囲を変えた繰り返しを作成します。 */
    public Propagation part(Long generationID, LocalDate firstDay, LocalDate lastDay) {
        return new Propagation(generationID, firstDay, lastDay, weekdays);
    }

    public Long generationID() {
        return generationID;
    }

    public LocalDate firstDay() {
        return firstDay;
    }

    public LocalDate lastDay() {
        return lastDay;
    }

    public Set<DayOfWeek> weekdays() {
        return weekdays;
    }

    /** 面接枠を作る日 */
    public List<LocalDate> days() {
        // datesUntil excludes its end, hence plusDays(1). A one-day range yields that day whatever
        // the weekdays are. A longer range keeps only the chosen weekdays, so a seven-day range
        // with only MONDAY gives one date. Both ends must be set.
        return firstDay.datesUntil(lastDay.plusDays(1))
                .filter(day -> firstDay.equals(lastDay) || weekdays.contains(day.getDayOfWeek()))
                .toList();
    }
}
