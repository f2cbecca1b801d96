/*
 * Supplies mail template values for a booked interview: section name, slot date, start and end
 * times, and place, as date text and 24-hour time text.
 */
package jp.solnelio.model.interviewschedule.booking.notification.parameter;

import java.time.format.DateTimeFormatter;
import java.util.Map;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.mail.parameter.MailParameter;
import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * 面接予約のメールのパラメータ(店舗名、面接日、開始・終了時刻、会場).
 */
public class BookingScheduleRegisterParameter implements MailParameter {

    /**
     * DAY pads month and day to two digits between the 年, 月 and 日 markers. TIME gives 24-hour
     * HH:mm, so 9:05 becomes 09:05.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final SectionToHire sectionToHire;
    private final Interview interview;

    public BookingScheduleRegisterParameter(SectionToHire sectionToHire, Interview interview) {
        this.sectionToHire = sectionToHire;
        this.interview = interview;
    }

    @Override
    public Map<String, String> parameters() {
        // Map.of rejects null values, so the section name must be non-null. A slot without a place
        // reports 未定 instead of a name.
        return Map.of("店舗名", sectionToHire.name(),
                "面接日", interview.date().format(DAY),
                "開始時刻", interview.startTime().format(TIME),
                "終了時刻", interview.endTime().format(TIME),
                "面接会場", interview.hasInterviewPlace() ? interview.interviewPlace().name() : "未定");
    }
}
