/*
 * Immutable search criteria: one section to hire and a from-to range.
 * SectionToHireCalenderRepository keeps the events that start before to and end after from.
 */
package jp.solnelio.model.sectiontohireschedule.criteria;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 面接日程検索条件(求人と期間).
 */
public class SectionToHireScheduleCriteria {

    private final Integer sectionToHireId;
    private final DateAndTime from;
    private final DateAndTime to;

    public SectionToHireScheduleCriteria(Integer sectionToHireId, DateAndTime from, DateAndTime to) {
        this.sectionToHireId = sectionToHireId;
        this.from = from;
        this.to = to;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public DateAndTime from() {
        return from;
    }

    public DateAndTime to() {
        return to;
    }
}
