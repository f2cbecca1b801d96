/*
 * Exercises the section schedule services against seeded rows. Section events are found by period,
 * registered, modified and deleted. Candidate interview events also move the candidate's section,
 * add a selection history row, advance its status and queue notice mails. Results come back as
 * action result lists that a helper requires to hold exactly one entry. Mail requests are read
 * back in id order so their subjects and bodies can be checked.
 */
package jp.solnelio.service.sectiontohireschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.util.List;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.primitive.DateAndTime;
import jp.solnelio.model.scheduler.result.ActionResult;
import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEventType;
import jp.solnelio.model.sectiontohireschedule.criteria.SectionToHireScheduleCriteria;
import jp.solnelio.model.sectiontohireschedule.interviewfreebooking.InterviewFreeBooking;
import jp.solnelio.service.hiringprocess.CandidateService;
import jp.solnelio.service.sectiontohireschedule.calender.CandidateInterviewScheduleService;
import jp.solnelio.service.sectiontohireschedule.calender.SectionToHireScheduleService;
import jp.solnelio.service.sectiontohireschedule.interviewbooking.FreeInterviewBookingRegisterService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class SectionToHireScheduleServicesTest {

    /**
     * Section ids 10 and 11 are the same section ids the seeded candidate and event rows use.
     */
    private static final SectionToHire SHIBUYA = new SectionToHire(10, "渋谷店");
    private static final SectionToHire SHINJUKU = new SectionToHire(11, "新宿店");

    @Autowired
    private SectionToHireScheduleService sectionService;
    @Autowired
    private CandidateInterviewScheduleService candidateService;
    @Autowired
    private FreeInterviewBookingRegisterService freeBookingService;
    @Autowired
    private CandidateService candidates;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        TestLogin.login();
        // Status 201 is the starting value. Interview scheduling is expected to move it to 203,
        // and an OTHER event leaves it unchanged.
        jdbc.update("INSERT INTO candidate (id, name, section_to_hire_id, selection_status_id) VALUES (700, '応募 太郎', 10, 201)");
        // Four events: 701 and 704 in section 10, 702 tied to candidate 700, and 703 in section
        // 11. Several counts below start from this total of four.
        jdbc.update("INSERT INTO section_to_hire_event (serial_id, section_to_hire_id, candidate_id, event_type, start_at, end_at) VALUES"
                + " (701, 10, NULL, 'OTHER', '2026-12-01 10:00:00', '2026-12-01 11:00:00'),"
                + " (702, 10, 700, 'INTERVIEW_SCHEDULE', '2026-12-02 13:00:00', '2026-12-02 14:00:00'),"
                + " (703, 11, NULL, 'OTHER', '2026-12-01 10:00:00', '2026-12-01 11:00:00'),"
                + " (704, 10, NULL, 'OTHER', '2026-12-05 10:00:00', '2026-12-05 11:00:00')");
    }

    /**
     * Builds a whole-hour time on a day of the fixed test month; for example, at(3, 15) is day 3
     * at 15:00.
     */
    private static DateAndTime at(int day, int hour) {
        return new DateAndTime(LocalDateTime.of(2026, 12, day, hour, 0));
    }

    /**
     * Every built event runs 15:00 to 16:00 on the given day with a null candidate id. A null
     * serial id marks an event that does not exist yet.
     */
    private static SectionToHireEvent event(Integer serialId, SectionToHireEventType type, int day) {
        return new SectionToHireEvent(serialId, type, at(day, 15), at(day, 16), null);
    }

    /**
     * Fails the test unless exactly one result came back, then returns it.
     */
    private static ActionResult only(ActionResultList list) {
        assertEquals(1, list.results().size());
        return list.results().get(0);
    }

    private List<String> mails() {
        return jdbc.queryForList("SELECT mail_address || ' ' || subject || ' ' || body FROM mail_request ORDER BY id", String.class);
    }

    private Integer count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    void findsSectionEventsInPeriod() {
        // The period runs from day 1 00:00 to day 3 00:00 in section 10. So 701 (day 1) and 702
        // (day 2) fall inside, 703 belongs to section 11, and 704 on day 5 is out of range.
        List<SectionToHireEvent> events = sectionService.findBy(new SectionToHireScheduleCriteria(10, at(1, 0), at(3, 0))).events();
        assertEquals(List.of(701, 702), events.stream().map(SectionToHireEvent::serialId).toList());
        // The second event starts on day 2 at 13:00, and the formatted string pads the month, day,
        // hour and minute to two digits.
        assertEquals("2026年12月02日 13時00分", events.get(1).formattedStartDate());
    }

    @Test
    void registersModifiesAndDeletesSectionEvents() {
        // A null serial id makes register insert a row. The result's tid is then used as the
        // serial id to find the stored row.
        ActionResult inserted = only(sectionService.register(SHIBUYA, event(null, SectionToHireEventType.OTHER, 3)));
        assertEquals(ActionResult.Type.INSERTED, inserted.type());
        assertEquals("OTHER 2026-12-03 15:00:00", jdbc.queryForObject("SELECT event_type || ' ' || start_at FROM section_to_hire_event"
                + " WHERE serial_id = ? AND section_to_hire_id = 10", String.class, inserted.tid()));

        // The result reports the kept serial id 701 as sid, and the row's start moves to day 4 at
        // 15:00.
        ActionResult updated = only(sectionService.modify(SHIBUYA, event(701, SectionToHireEventType.OTHER, 4)));
        assertEquals(ActionResult.Type.UPDATED, updated.type());
        assertEquals(701, updated.sid());
        assertEquals(1, count("SELECT COUNT(*) FROM section_to_hire_event WHERE serial_id = 701 AND start_at = '2026-12-04 15:00:00'"));

        assertEquals(ActionResult.Type.DELETED, only(sectionService.delete(SHIBUYA, event(704, SectionToHireEventType.OTHER, 5))).type());
        assertEquals(0, count("SELECT COUNT(*) FROM section_to_hire_event WHERE serial_id = 704"));
    }

    @Test
    void registersCandidateInterviewScheduleInNewSection() {
        // The candidate sits in section 10, but the event is registered under section 11. This is
        // expected to move the candidate to section 11 and store the event with candidate id 700.
        ActionResult result = only(candidateService.register(candidates.findById(700), SHINJUKU,
                event(null, SectionToHireEventType.INTERVIEW_SCHEDULE, 3)));

        assertEquals(ActionResult.Type.INSERTED, result.type());
        assertEquals(11, count("SELECT section_to_hire_id FROM candidate WHERE id = 700"));
        assertEquals(1, count("SELECT COUNT(*) FROM section_to_hire_event WHERE serial_id = ? AND section_to_hire_id = 11"
                + " AND candidate_id = 700", result.tid()));
        // An interview schedule event is expected to add one date-decided history row, move the
        // status from 201 to 203 and set the adjusted flag.
        assertEquals(1, count("SELECT COUNT(*) FROM selection_event WHERE candidate_id = 700 AND event_type = 'INTERVIEW_DATE_DECIDED'"));
        assertEquals(203, count("SELECT selection_status_id FROM candidate WHERE id = 700"));
        assertEquals(Boolean.TRUE, jdbc.queryForObject("SELECT interview_datetime_adjusted FROM candidate WHERE id = 700", Boolean.class));
        List<String> mails = mails();
        // Two mail requests are expected. Only the first is inspected, for the new section's name
        // in the subject and the 15:00 to 16:00 range on day 3.
        assertEquals(2, mails.size());
        assertTrue(mails.get(0).contains("【面接日程登録】新宿店"));
        assertTrue(mails.get(0).contains("日時: 2026年12月03日 15時00分 ～ 2026年12月03日 16時00分"));
    }

    @Test
    void otherCandidateEventMovesNoHistoryOrStatus() {
        // An OTHER event is stored for the candidate but adds no history row and leaves the status
        // at 201.
        candidateService.register(candidates.findById(700), SHIBUYA, event(null, SectionToHireEventType.OTHER, 3));
        assertEquals(0, count("SELECT COUNT(*) FROM selection_event WHERE candidate_id = 700"));
        assertEquals(201, count("SELECT selection_status_id FROM candidate WHERE id = 700"));
    }

    @Test
    void modifiesCandidateInterviewScheduleWithBeforeTimes() {
        // The passed event carries only the new times, day 4 15:00 to 16:00. The mail's before
        // range, day 2 13:00 to 14:00, must therefore come from the stored row 702.
        ActionResult result = only(candidateService.modify(SHIBUYA, event(702, SectionToHireEventType.INTERVIEW_SCHEDULE, 4)));

        assertEquals(ActionResult.Type.UPDATED, result.type());
        assertEquals(1, count("SELECT COUNT(*) FROM selection_event WHERE candidate_id = 700"));
        String mail = mails().get(0);
        assertTrue(mail.contains("変更前: 2026年12月02日 13時00分 ～ 2026年12月02日 14時00分"));
        assertTrue(mail.contains("変更後: 2026年12月04日 15時00分 ～ 2026年12月04日 16時00分"));
    }

    @Test
    void deletesCandidateInterviewScheduleWithNotice() {
        // Unlike the built events, this one carries candidate id 700 and the times actually stored
        // for 702.
        SectionToHireEvent stored = new SectionToHireEvent(702, SectionToHireEventType.INTERVIEW_SCHEDULE, at(2, 13), at(2, 14), 700);
        assertEquals(ActionResult.Type.DELETED, only(candidateService.delete(SHIBUYA, stored)).type());
        assertEquals(0, count("SELECT COUNT(*) FROM section_to_hire_event WHERE serial_id = 702"));
        assertTrue(mails().get(0).contains("【面接日程削除】渋谷店"));
    }

    @Test
    void errorResultWhenEventCannotBeStored() {
        // a section without id leaves the candidate without one, and the event table refuses that
        ActionResult result = only(candidateService.register(candidates.findById(700), new SectionToHire(null, null),
                event(799, SectionToHireEventType.INTERVIEW_SCHEDULE, 3)));
        // The storage failure comes back as an ERROR result carrying the passed serial id 799, not
        // as an exception. The four seeded events remain, and no history or mail rows are written.
        assertEquals(ActionResult.Type.ERROR, result.type());
        assertEquals(799, result.sid());
        assertEquals(4, count("SELECT COUNT(*) FROM section_to_hire_event"));
        assertEquals(0, count("SELECT COUNT(*) FROM selection_event"));
        assertEquals(0, mails().size());
    }

    @Test
    void noNoticesWhenSettingSaysNotToSend() {
        // With this setting on, none of the three calls queues mail. The register adds one event
        // and the delete removes 702, so the total is back at four.
        jdbc.update("UPDATE section_to_hire_schedule_setting SET not_send_notice_mail_entry_callcenter_user_change = TRUE");
        candidateService.register(candidates.findById(700), SHIBUYA, event(null, SectionToHireEventType.INTERVIEW_SCHEDULE, 3));
        candidateService.modify(SHIBUYA, event(702, SectionToHireEventType.INTERVIEW_SCHEDULE, 4));
        candidateService.delete(SHIBUYA, event(702, SectionToHireEventType.INTERVIEW_SCHEDULE, 4));
        assertEquals(0, mails().size());
        assertEquals(4, count("SELECT COUNT(*) FROM section_to_hire_event"));
    }

    @Test
    void registersFreeBooking() {
        // The plain register stores the booking's start and end and moves the status to 203
        // without queuing mail.
        freeBookingService.register(new InterviewFreeBooking(at(6, 10), at(6, 11)), candidates.findById(700));
        assertEquals(1, count("SELECT COUNT(*) FROM interview_free_booking WHERE candidate_id = 700"
                + " AND start_at = '2026-12-06 10:00:00' AND end_at = '2026-12-06 11:00:00'"));
        assertEquals(203, count("SELECT selection_status_id FROM candidate WHERE id = 700"));
        assertEquals(0, mails().size());
    }

    @Test
    void registersFreeBookingAndNotifies() {
        // The notifying variant is expected to queue a mail whose first part is section 10's
        // address and a subject naming section 10, the candidate's current section.
        freeBookingService.registerAndNotify(new InterviewFreeBooking(at(6, 10), at(6, 11)), candidates.findById(700));
        assertEquals(1, count("SELECT COUNT(*) FROM interview_free_booking WHERE candidate_id = 700"));
        String mail = mails().get(0);
        assertTrue(mail.startsWith("shibuya@solnelio.example 【面接日程登録】渋谷店"));
        assertTrue(mail.contains("日時: 2026年12月06日 10時00分 ～ 2026年12月06日 11時00分"));
    }
}
