/*
 * Holds the calendar events for one section's interview slots, in the order the repository read
 * them.
 */
package jp.solnelio.model.interviewschedule.calender;

import java.util.List;

import jp.solnelio.model.interviewschedule.calender.event.Event;

/**
 * 求人の面接枠設定カレンダー.
 */
public class InterviewFrameCalender {

    private final List<Event> events;

    public InterviewFrameCalender(List<Event> events) {
        this.events = events;
    }

    public List<Event> events() {
        return events;
    }
}
