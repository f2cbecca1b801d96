/*
 * Integration tests for the interview-frame services and the calendar service, run against the
 * database through Spring, with each test's writes rolled back by the class-level transaction.
 * Before each test a user is logged in, and insertFrames adds three generations and five frames
 * for section 10. Each test then makes one service call and checks the outcome, either through the
 * services' own finders or with direct SQL on the interview tables. Most calendar tests pass the
 * returned ActionResultList through only, which also asserts that exactly one result came back.
 */
package jp.solnelio.service.interviewschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.interviewschedule.calender.event.Event;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.criteria.InterviewCriteria;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;
import jp.solnelio.model.scheduler.result.ActionResult;
import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.service.interviewschedule.calender.InterviewScheduleService;
import jp.solnelio.service.interviewschedule.interviewsetting.RegisterService;
import jp.solnelio.service.interviewschedule.postingstatus.InterviewCloseService;
import jp.solnelio.service.interviewschedule.postingstatus.InterviewOpenService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

/**
 * Frames, settings and the calendar. Frame 800 is a single day (Monday); 801-803 are one series on
 * Monday, Wednesday and Friday of the same week (generation 801); 804 is a frame without a place.
 */
@SpringJUnitConfig(AppConfig.class)
@Transactional
class InterviewScheduleServicesTest {

    /**
     * The Monday after the date one week ahead, so it is always 8 to 14 days in the future. Run on
     * a Sunday, now+7 is a Sunday and MON is now+8. Run on a Monday, now+7 is itself a Monday,
     * which next skips, giving now+14.
     */
    static final LocalDate MON = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
    /**
     * Id 10 matches the section_to_hire_id written into every seeded frame, so calendar calls for
     * this section see all five frames.
     */
    static final SectionToHire SHIBUYA = new SectionToHire(10, "渋谷店");

    @Autowired InterviewService interviewService;
    @Autowired InterviewOpenService openService;
    @Autowired InterviewCloseService closeService;
    @Autowired RegisterService registerService;
    @Autowired InterviewScheduleService calendar;
    @Autowired JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        TestLogin.login();
        insertFrames(jdbc);
    }

    /**
     * Generation rows carry the first day, the last day and a comma-separated weekday list, which
     * is left empty for the single-day generations 800 and 804. Frame values are bound in this
     * order: id, generation, day, start, end, capacity and place. Section 10 and OPEN are fixed in
     * the SQL.
     */
    static void insertFrames(JdbcTemplate jdbc) {
        String generation = "INSERT INTO interview_generation (id, first_day, last_day, weekdays) VALUES (?, ?, ?, ?)";
        jdbc.update(generation, 800, MON, MON, "");
        jdbc.update(generation, 801, MON, MON.plusDays(4), "FRIDAY,MONDAY,WEDNESDAY");
        jdbc.update(generation, 804, MON.plusDays(1), MON.plusDays(1), "");
        String frame = "INSERT INTO interview (id, generation_id, section_to_hire_id, interview_day, start_time, end_time,"
                + " capacity, interview_place_id, open_status) VALUES (?, ?, 10, ?, ?, ?, ?, ?, 'OPEN')";
        jdbc.update(frame, 800, 800, MON, LocalTime.of(10, 0), LocalTime.of(11, 0), 1, 800);
        for (int i = 0; i < 3; i++) {
            // i = 0, 1, 2 gives frames 801, 802 and 803 on MON, MON+2 and MON+4, the days that
            // generation 801 lists. Each runs 13:00 to 14:00 with capacity 2.
            jdbc.update(frame, 801 + i, 801, MON.plusDays(2 * i), LocalTime.of(13, 0), LocalTime.of(14, 0), 2, 801);
        }
        // A null place id leaves frame 804, on Tuesday, without any place.
        jdbc.update(frame, 804, 804, MON.plusDays(1), LocalTime.of(10, 0), LocalTime.of(11, 0), 3, null);
    }

    @Test
    void prototypeIsAnUnsavedOpenFrameOfTheShop() {
        // The prototype for section 10 has no id yet, belongs to that section and starts open.
        Interview prototype = interviewService.prototype(10);

        assertNull(prototype.id());
        assertEquals(10, prototype.sectionToHireId());
        assertFalse(prototype.isClosed());
    }

    @Test
    void findsAFrameAndListsTheCriteriasFrames() {
        assertEquals("渋谷本社 会議室", interviewService.interview(800L).interviewPlace().name());
        assertEquals(MON.plusDays(2), interviewService.findByID(802L).date());
        // The range MON..MON+1 covers the Monday frames 800 and 801 and the Tuesday frame 804. It
        // leaves out 802 and 803, which fall later in the week.
        assertEquals(List.of(800L, 801L, 804L), ids(interviewService.interviewList(
                new InterviewCriteria(10, MON, MON.plusDays(1))).asList()));
    }

    @Test
    void updateWritesAllFieldsAndLimitedUpdateOnlyCapacityAndPlace() {
        Interview stored = interviewService.findByID(804L);
        // The full update moves frame 804 to Thursday 15:00-16:00 with capacity 4 and frame 800's
        // place. The limited update then passes a different day and times, capacity 6 and a null
        // place.
        interviewService.update(new Interview(804L, 10, MON.plusDays(3), LocalTime.of(15, 0), LocalTime.of(16, 0), 4,
                interviewService.findByID(800L).interviewPlace(), stored.openStatus(), 0));
        interviewService.updateLimited(new Interview(804L, 10, MON, LocalTime.of(9, 0), LocalTime.of(9, 30), 6, null,
                stored.openStatus(), 0));

        // The day and start time keep the full update's values, while capacity and place take the
        // limited update's. A null place in a limited update therefore clears the place rather
        // than keeping it.
        Interview updated = interviewService.findByID(804L);
        assertEquals(MON.plusDays(3), updated.date());
        assertEquals(LocalTime.of(15, 0), updated.startTime());
        assertEquals(6, updated.capacity());
        assertFalse(updated.hasInterviewPlace());
        // Deleting through the calendar needs the frame's event from findBy. The five seeded
        // frames minus this one leave four.
        calendar.delete(calendar.findBy(updated));
        assertEquals(4, count("SELECT COUNT(*) FROM interview"));
    }

    @Test
    void closedFrameIsRefusedForPostingUntilOpenedAgain() {
        // Closing frame 800 must make verifyPostingState throw. Reopening makes the same check
        // pass and writes OPEN back to the column.
        closeService.close(800L);
        assertThrows(IllegalStateException.class, () -> interviewService.verifyPostingState(interviewService.findByID(800L)));

        openService.open(800L);
        interviewService.verifyPostingState(interviewService.findByID(800L));
        assertEquals("OPEN", jdbc.queryForObject("SELECT open_status FROM interview WHERE id = 800", String.class));
    }

    @Test
    void placeCheckNeedsAPlaceWithCoordinates() {
        // Frame 800's place passes the check. Frame 801's place, and frame 804, which has no
        // place, are both expected to be refused with IllegalStateException.
        interviewService.verifyInterviewPlaceMap(interviewService.findByID(800L));
        assertThrows(IllegalStateException.class, () -> interviewService.verifyInterviewPlaceMap(interviewService.findByID(801L)));
        assertThrows(IllegalStateException.class, () -> interviewService.verifyInterviewPlaceMap(interviewService.findByID(804L)));
    }

    @Test
    void repeatingSettingMakesOneFramePerSelectedDayInOneGeneration() {
        // Section 11 has no seeded frames, so every row counted below comes from this
        // registration.
        Interview prototype = interviewService.prototype(11).copyForDay(null, java.sql.Date.valueOf(MON));
        // The range MON..MON+9 with Monday and Thursday yields MON, MON+3 and MON+7. The next
        // Thursday, MON+10, lies past the last day.
        registerService.register(new Setting(prototype,
                new Propagation(null, MON, MON.plusDays(9), EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.THURSDAY))));

        assertEquals(List.of(MON, MON.plusDays(3), MON.plusDays(7)), jdbc.queryForList(
                "SELECT interview_day FROM interview WHERE section_to_hire_id = 11 ORDER BY interview_day", LocalDate.class));
        // All frames made by one setting share a single generation id.
        assertEquals(1, count("SELECT COUNT(DISTINCT generation_id) FROM interview WHERE section_to_hire_id = 11"));
    }

    @Test
    void calendarRegisterStoresTheEventsFramesAndReportsTheNewId() {
        // Id -1 marks a new event that starts on Monday MON+7 and repeats on Tuesdays until MON+8,
        // with capacity 2 at place 800.
        Event event = new Event(-1L, MON.plusDays(7).atTime(9, 0), MON.plusDays(7).atTime(10, 0), MON.plusDays(8),
                Set.of(DayOfWeek.TUESDAY), 2, 800);

        ActionResult result = only(calendar.register(SHIBUYA, event));

        assertEquals(ActionResult.Type.INSERTED, result.type());
        Interview saved = interviewService.findByID((Long) result.tid());
        assertEquals(MON.plusDays(7), saved.date());
        // Two 09:00 frames result: the start day MON+7 itself, although it is a Monday, and the
        // Tuesday MON+8. Still only one result is reported, and its tid is the start day's frame.
        // The calendar then shows the five seeded frames plus these two.
        assertEquals(2, count("SELECT COUNT(*) FROM interview WHERE start_time = '09:00:00'"));
        assertEquals(7, calendar.findBy(SHIBUYA).events().size());
    }

    @Test
    void calendarModifyReplacesTheFrameAndKeepsTheRestOfItsSeries() {
        // Frame 802 moves to 15:00-16:00 on its own day, with no repetition.
        Event event = new Event(802L, MON.plusDays(2).atTime(15, 0), MON.plusDays(2).atTime(16, 0), null, Set.of(), 4, 800);

        assertEquals(ActionResult.Type.UPDATED, only(calendar.modify(SHIBUYA, event)).type());

        // None of ids 801-803 survive, because the series is stored again under new ids. The
        // untouched days MON and MON+4 stay at 13:00, and only MON+2 moves to 15:00.
        assertEquals(0, count("SELECT COUNT(*) FROM interview WHERE id IN (801, 802, 803)"));
        assertEquals(List.of(MON, MON.plusDays(4)), days("13:00:00"));
        assertEquals(List.of(MON.plusDays(2)), days("15:00:00"));
    }

    @Test
    void calendarLimitedModifyChangesCapacityAndPlaceOfTheStoredFrame() {
        // The event asks for 08:00-09:00, capacity 5 and place 800. The stored frame takes the new
        // capacity and place but keeps its 13:00 start.
        Event event = new Event(801L, LocalDateTime.of(MON, LocalTime.of(8, 0)), LocalDateTime.of(MON, LocalTime.of(9, 0)),
                null, Set.of(), 5, 800);

        assertEquals(ActionResult.Type.UPDATED, only(calendar.modifyLimited(SHIBUYA, event)).type());

        Interview frame = interviewService.findByID(801L);
        assertEquals(5, frame.capacity());
        assertEquals(800, frame.interviewPlace().id());
        assertEquals(LocalTime.of(13, 0), frame.startTime());
    }

    @Test
    void calendarDeleteRemovesTheFrameAndKeepsTheOtherDays() {
        // findBy turns the stored frame into the calendar event that delete expects.
        Event event = calendar.findBy(interviewService.findByID(802L));

        assertEquals(ActionResult.Type.DELETED, only(calendar.delete(event)).type());

        assertEquals(List.of(MON, MON.plusDays(4)), days("13:00:00"));
        // The two remaining 13:00 frames belong to two different generations, so removing the
        // middle day splits the series.
        assertEquals(2, count("SELECT COUNT(DISTINCT generation_id) FROM interview WHERE start_time = '13:00:00'"));
    }

    @Test
    void calendarGivesAnErrorResultAndKeepsTheFrameWhenItIsBooked() {
        // A booking on frame 800 makes the calendar refuse the deletion with an ERROR result
        // rather than an exception, and the frame row stays.
        jdbc.update("INSERT INTO interview_booking (candidate_id, interview_id, booked_at) VALUES (800, 800, CURRENT_TIMESTAMP)");

        assertEquals(ActionResult.Type.ERROR, only(calendar.delete(calendar.findBy(interviewService.findByID(800L)))).type());
        assertEquals(1, count("SELECT COUNT(*) FROM interview WHERE id = 800"));
    }

    /**
     * start_time is compared with a string such as 13:00:00, and results come in day order.
     */
    private List<LocalDate> days(String startTime) {
        return jdbc.queryForList("SELECT interview_day FROM interview WHERE start_time = ? ORDER BY interview_day",
                LocalDate.class, startTime);
    }

    /**
     * Fails the test unless exactly one result came back, and returns that result.
     */
    private static ActionResult only(ActionResultList results) {
        assertEquals(1, results.results().size());
        return results.results().get(0);
    }

    private static List<Long> ids(List<Interview> interviews) {
        return interviews.stream().map(Interview::id).toList();
    }

    private int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }
}
