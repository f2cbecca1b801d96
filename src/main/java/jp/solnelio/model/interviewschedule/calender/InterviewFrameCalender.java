package jp.solnelio.model.interviewschedule.calender;

import java.util.List;

import jp.solnelio.model.interviewschedule.calender.event.Event;

/**
 * 求人の面接枠設定カレンダー.
 */
public class InterviewFrameCalender {

    private final Integer sectionToHireId;
    private final List<Event> events;

    public InterviewFrameCalender(Integer sectionToHireId, List<Event> events) {
        this.sectionToHireId = sectionToHireId;
        this.events = events;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public List<Event> events() {
        return events;
    }
}
