/*
 * Immutable calendar event of a section to hire. It is either an interview schedule tied to a
 * candidate or another kind of entry, and it can format its start and end for display.
 */
package jp.solnelio.model.sectiontohireschedule.calender;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 求人カレンダーのイベント.
 */
public class SectionToHireEvent {

    /**
     * Year, month, day, hour and minute pattern shared by both formatted date methods.
     */
    private static final String DATE_PATTERN = "yyyy年MM月dd日 HH時mm分";

    private final Integer serialId;
    private final SectionToHireEventType type;
    private final DateAndTime start;
    private final DateAndTime end;
    private final Integer candidateId;

    /**
     * @param serialId イベントの連番(画面で作成したばかりのイベントは画面側のID)
     * @param candidateId 求職者の面接日程なら求職者ID、求人だけのイベントはnull
     */
    public SectionToHireEvent(Integer serialId, SectionToHireEventType type, DateAndTime start, DateAndTime end,
            Integer candidateId) {
        this.serialId = serialId;
        this.type = type;
        this.start = start;
        this.end = end;
        this.candidateId = candidateId;
    }

    public Integer serialId() {
        return serialId;
    }

    public SectionToHireEventType type() {
        return type;
    }

    /**
     * Package-private, so the repository in this package can read the raw times while code outside
     * the package uses the formatted strings.
     */
    DateAndTime start() {
        return start;
    }

    DateAndTime end() {
        return end;
    }

    public Integer candidateId() {
        return candidateId;
    }

    /** 面接日程のイベントか. */
    public boolean isInterviewSchedule() {
        return type == SectionToHireEventType.INTERVIEW_SCHEDULE;
    }

    public String formattedStartDate() {
        return start.formattedDate(DATE_PATTERN);
    }

    public String formattedEndDate() {
        return end.formattedDate(DATE_PATTERN);
    }
}
