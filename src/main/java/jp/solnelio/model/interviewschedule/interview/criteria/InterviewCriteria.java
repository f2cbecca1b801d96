/*
 * Carries the section and the day range that InterviewRepository.interviewList binds into its
 * query. The values are fixed at construction and are not checked.
 */
package jp.solnelio.model.interviewschedule.interview.criteria;

import java.time.LocalDate;

/**
 * 面接枠の検索条件.
 *
 * 応募先店舗(セクション)と、面接日の範囲(両端を含む)です。
 */
public class InterviewCriteria {

    private final Integer sectionToHireId;
    private final LocalDate from;
    private final LocalDate to;

    public InterviewCriteria(Integer sectionToHireId, LocalDate from, LocalDate to) {
        this.sectionToHireId = sectionToHireId;
        this.from = from;
        this.to = to;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public LocalDate from() {
        return from;
    }

    public LocalDate to() {
        return to;
    }
}
