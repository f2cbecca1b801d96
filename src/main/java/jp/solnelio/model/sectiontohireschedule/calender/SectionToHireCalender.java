/*
 * Immutable calendar of events. List.copyOf takes a snapshot, so later changes to the passed list
 * do not show, and null elements throw NullPointerException.
 */
package jp.solnelio.model.sectiontohireschedule.calender;

import java.util.List;

/**
 * 求人のカレンダー(期間内のイベント).
 */
public class SectionToHireCalender {

    private final List<SectionToHireEvent> events;

    public SectionToHireCalender(List<SectionToHireEvent> events) {
        this.events = List.copyOf(events);
    }

    public List<SectionToHireEvent> events() {
        return events;
    }
}
