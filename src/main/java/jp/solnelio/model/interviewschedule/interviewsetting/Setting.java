/*
 * Pairs a prototype slot with the propagation that repeats it. The constructor fills a missing
 * first day with the prototype's day, so the other methods can rely on a range. isNoPropagation,
 * isSingleDayRange and maxPropagation measure that range, and reduceRangeToInterviewDay narrows it
 * to the prototype's day.
 */
package jp.solnelio.model.interviewschedule.interviewsetting;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;

/**
 * 面接枠の設定.
 *
 * プロトタイプの面接枠と、その繰り返しです。範囲が未定なら、プロトタイプの日だけとします。
 */
public class Setting {

    private final Interview prototype;
    private final Propagation propagation;

    public Setting(Interview prototype, Propagation propagation) {
        this.prototype = prototype;
        // Only firstDay is checked. If it is null, the range becomes the prototype's day to the
        // same day, and the generation ID and weekdays are kept.
        this.propagation = propagation.firstDay() == null
                ? propagation.part(propagation.generationID(), prototype.date(), prototype.date())
                : propagation;
    }

    public Interview prototype() {
        return prototype;
    }

    public Propagation propagation() {
        return propagation;
    }

    public Long generationID() {
        return propagation.generationID();
    }

    /** プロトタイプの日のほかに面接枠を作る日がなければtrue */
    public boolean isNoPropagation() {
        // An empty day list also gives true, because allMatch on an empty stream is true. For
        // example, a week-long range with no weekdays selected returns true.
        return propagation.days().stream().allMatch(prototype.date()::equals);
    }

    /** 範囲が1日ならtrue */
    public boolean isSingleDayRange() {
        return propagation.firstDay().equals(propagation.lastDay());
    }

    /** 作成しうる面接枠の最大数(範囲の日数) */
    public int maxPropagation() {
        // Counts every calendar day in the range inclusively, not only the chosen weekdays. Days 1
        // to 7 give 6 + 1 = 7.
        return (int) ChronoUnit.DAYS.between(propagation.firstDay(), propagation.lastDay()) + 1;
    }

    /** 範囲をプロトタイプの日に絞り、指定した世代にした設定 */
    public Setting reduceRangeToInterviewDay(Long generationID) {
        LocalDate day = prototype.date();
        return new Setting(prototype, propagation.part(generationID, day, day));
    }
}
