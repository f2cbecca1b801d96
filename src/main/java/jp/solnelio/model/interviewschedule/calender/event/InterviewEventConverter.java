/*
 * Turns calendar events into interview slot data. A new event becomes a Setting: a prototype slot
 * plus a Propagation date range and weekdays. An existing event changes only the capacity and
 * place of the saved slot.
 */
package jp.solnelio.model.interviewschedule.calender.event;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.EnumSet;
import java.util.Set;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interview.OpenStatus;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;
import jp.solnelio.model.sectiontohire.SectionToHire;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * カレンダーのイベントを面接枠に変換します.
 */
@Component
public class InterviewEventConverter {

    @Autowired
    private InterviewRepository interviewRepository;

    /**
     * 求人の面接枠の設定に変換します。繰り返すときは、イベントの日の曜日も繰り返す曜日に含めます。
     */
    public Setting convertForRegister(SectionToHire sectionToHire, Event event) {
        LocalDate day = event.start().toLocalDate();
        // The prototype has no id, is open and has zero bookings. Its place is resolved from the
        // event's place id through the repository.
        Interview prototype = new Interview(null, sectionToHire.id(), day, event.start().toLocalTime(),
                event.end().toLocalTime(), event.capacity(), interviewRepository.findInterviewPlace(event.interviewPlaceId()),
                OpenStatus.OPEN, 0);
        // No lastDay, or a lastDay on or before the event's day, gives a single-day propagation
        // with no weekdays.
        if (event.lastDay() == null || !event.lastDay().isAfter(day)) {
            return new Setting(prototype, new Propagation(null, day, day, EnumSet.noneOf(DayOfWeek.class)));
        }
        // Starting from the event's own weekday means the first day always repeats, even if it was
        // not chosen. For example, a Monday event with Wednesday chosen repeats on Mondays and
        // Wednesdays through lastDay.
        Set<DayOfWeek> weekdays = EnumSet.of(day.getDayOfWeek());
        weekdays.addAll(event.weekdays());
        return new Setting(prototype, new Propagation(null, day, event.lastDay(), weekdays));
    }

    /** 保存している面接枠に、イベントの定員と会場を反映します。 */
    public Interview convertForLimitedModify(SectionToHire sectionToHire, Event event) {
        // The saved slot is fetched by the event's id. All other fields, including the booking
        // count, stay as stored.
        return interviewRepository.findByID(event.id())
                .withCapacityAndPlace(event.capacity(), interviewRepository.findInterviewPlace(event.interviewPlaceId()));
    }
}
