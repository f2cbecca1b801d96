/*
 * Holds a single day and tests other dates against it. That day itself is neither before nor
 * after, so splits made with it leave the day out.
 */
package jp.solnelio.model.interviewschedule.interviewsetting;

import java.time.LocalDate;

/**
 * 変更・削除の範囲.
 *
 * 読み込んだ面接枠の日だけです。
 */
public class ChangeScope {

    private final LocalDate day;

    public ChangeScope(LocalDate day) {
        this.day = day;
    }

    boolean isBefore(LocalDate other) {
        return other.isBefore(day);
    }

    boolean isAfter(LocalDate other) {
        return other.isAfter(day);
    }
}
