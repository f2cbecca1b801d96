/*
 * Tests booking registration and cancellation, alternatives, invitations and interview listings on
 * the frames InterviewScheduleServicesTest.insertFrames inserts, with days counted from MON.
 * booking() takes a prototype from the register service and sets the frame id. bookOn() inserts a
 * booking row directly, setting up prior state without any service side effects such as mails or
 * events. Results are read back from interview, interview_booking, candidate, mail_request,
 * selection_event and message_board_message, all rolled back with the test transaction.
 */
package jp.solnelio.service.interviewschedule;

import static jp.solnelio.service.interviewschedule.InterviewScheduleServicesTest.MON;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.interviewschedule.booking.Booking;
import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.bookingstatus.criteria.Criteria;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation.MassInterviewBookingInvitation;
import jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation.Receiver;
import jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation.Receivers;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.primitive.page.Page;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.service.interviewschedule.bookingstatus.BookingStatusListingService;
import jp.solnelio.service.interviewschedule.bookingstatus.BookingStatusService;
import jp.solnelio.service.interviewschedule.interviewbookinginvitation.InterviewBookingInvitationService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

/**
 * Bookings, invitations and listings on the frames of {@link InterviewScheduleServicesTest}. Candidate 801
 * has a mail address, 802 none, 803 has ended its selection; 801 and 802 have message boards.
 */
@SpringJUnitConfig(AppConfig.class)
@Transactional
class BookingServicesTest {

    /**
     * Fields are package-private and injected directly by Spring.
     */
    @Autowired BookingRegisterService bookingService;
    @Autowired AlternativesService alternativesService;
    @Autowired InterviewBookingInvitationService invitationService;
    @Autowired InterviewListingService listingService;
    @Autowired BookingStatusService bookingStatusService;
    @Autowired BookingStatusListingService bookingStatusListingService;
    @Autowired JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        // Logs in, then inserts the shared frames before the candidates and boards that refer to
        // them.
        TestLogin.login();
        InterviewScheduleServicesTest.insertFrames(jdbc);
        // 802 has a line id but no mail address, so invitations can only reach it through its
        // board.
        jdbc.update("INSERT INTO candidate (id, name, mail_address, section_to_hire_id, selection_status_id, line_id) VALUES"
                + " (801, '佐藤 一郎', 'sato@example.com', 10, 201, NULL), (802, '鈴木 次郎', NULL, 10, 201, 'line802'),"
                + " (803, '田中 三郎', 'tanaka@example.com', 10, 205, NULL)");
        // Boards exist only for 801 and 802, giving invitations a place to post messages.
        jdbc.update("INSERT INTO message_board (id, candidate_id, shortened_url, state, notification_method_type) VALUES"
                + " ('board801', 801, 'http://localhost/b1', 'CREATED', 'MAIL'), ('board802', 802, 'http://localhost/b2', 'CREATED', 'MAIL')");
    }

    @Test
    void bookingOnARepeatingSeriesSplitsIt() {
        // Booking frame 802 of a repeating series is expected to give the booked slot a new frame
        // of its own, on MON plus two days.
        bookingService.register(booking(801, 802L));

        Long booked = bookingService.findByCandidateID(801).getInterviewId();
        assertNotEquals(802L, booked);
        assertEquals(MON.plusDays(2), frameDay(booked));
        // The booked frame's generation id is shared by no other frame.
        assertEquals(1, count("SELECT COUNT(*) FROM interview WHERE generation_id = (SELECT generation_id FROM interview WHERE id = ?)", booked));
        // No frame keeps generation id 801 afterwards.
        assertEquals(0, count("SELECT COUNT(*) FROM interview WHERE generation_id = ?", 801));
        // The other 13:00 frames of the series stay on MON and MON plus four days.
        assertEquals(List.of(MON, MON.plusDays(4)), jdbc.queryForList("SELECT interview_day FROM interview"
                + " WHERE start_time = '13:00:00' AND id <> ? ORDER BY interview_day", LocalDate.class, booked));
    }

    @Test
    void registerCancelsThePreviousBookingAndMovesTheCandidateOn() {
        // Candidate 801 already holds frame 800 and has an enabled alternatives request.
        bookOn(801, 800);
        jdbc.update("INSERT INTO interview_alternatives (id, alternatives_key, candidate_id, section_to_hire_id, login_user_id,"
                + " request_enabled, requested_at) VALUES (800, 'key800', 801, 10, 1, TRUE, CURRENT_TIMESTAMP)");

        // The new booking on 804 is registered first, then the old booking on 800 is cancelled
        // through its listing.
        bookingService.register(booking(801, 804L));
        bookingService.cancel(bookingService.listByInterviewID(800L).get(0));

        // The old booking is marked with canceled_at rather than deleted.
        assertEquals(1, count("SELECT COUNT(*) FROM interview_booking WHERE interview_id = 800 AND canceled_at IS NOT NULL"));
        assertEquals(804L, bookingService.findByCandidateID(801).getInterviewId());
        // The candidate's interview date time becomes frame 804's day and start: MON plus one day
        // at 10:00.
        assertEquals(LocalDateTime.of(MON.plusDays(1), LocalTime.of(10, 0)), jdbc.queryForObject(
                "SELECT interview_datetime FROM candidate WHERE id = 801", LocalDateTime.class));
        // Registering turns off the pending alternatives request.
        assertEquals(0, count("SELECT COUNT(*) FROM interview_alternatives WHERE request_enabled"));
        assertEquals(1, count("SELECT COUNT(*) FROM selection_event WHERE candidate_id = 801 AND event_type = 'INTERVIEW_DATE_DECIDED'"));
        // The candidate also moves to status 203 with the adjusted flag set.
        assertEquals(1, count("SELECT COUNT(*) FROM candidate WHERE id = 801 AND selection_status_id = 203"
                + " AND interview_datetime_adjusted"));
    }

    @Test
    void registerWithSectionMovesTheCandidateToTheSection() {
        // This overload also moves the candidate to the given section, 11.
        bookingService.register(booking(801, 804L), new SectionToHire(11, "新宿店"));

        // count() is reused here to read a single integer column, the section id.
        assertEquals(11, count("SELECT section_to_hire_id FROM candidate WHERE id = 801"));
        assertTrue(bookingService.findByCandidateID(801).isBooked());
    }

    @Test
    void registerAndNotifyMailsTheShopTheCancelAndTheNewBooking() {
        // The prior booking on 800 gives registerAndNotify something to cancel.
        bookOn(801, 800);

        bookingService.registerAndNotify(booking(801, 804L));

        List<String> bodies = jdbc.queryForList("SELECT body FROM mail_request WHERE mail_address = 'shibuya@solnelio.example'"
                + " ORDER BY id", String.class);
        // Two shop mails, ordered by id: first the cancellation naming frame 800's venue, then the
        // new booking with its time range.
        assertEquals(2, bodies.size());
        assertTrue(bodies.get(0).contains("取り消されました") && bodies.get(0).contains("会場: 渋谷本社 会議室"));
        assertTrue(bodies.get(1).contains("予約が入りました") && bodies.get(1).contains("10:00～11:00"));
    }

    @Test
    void cancelAndNotifyClearsTheDateAndMailsTheShop() {
        bookingService.register(booking(801, 804L));

        bookingService.cancelAndNotify(bookingService.findByCandidateID(801));

        // After cancelAndNotify the booking is no longer booked, the candidate's date time is null
        // and one cancel mail is queued for the shop.
        assertEquals(false, bookingService.findByCandidateID(801).isBooked());
        assertNull(jdbc.queryForObject("SELECT interview_datetime FROM candidate WHERE id = 801", LocalDateTime.class));
        assertEquals(1, count("SELECT COUNT(*) FROM mail_request WHERE subject LIKE '【面接予約取消】渋谷店%'"));
    }

    @Test
    void fullFrameAndEndedCandidateAreRefusedButCancelledBookingsLeaveRoom() {
        // 802's booking fills frame 800.
        bookOn(802, 800);

        // 801 cannot book the full frame, and 803, whose selection has ended, cannot book 804.
        // Both throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> bookingService.register(booking(801, 800L)));
        assertThrows(IllegalStateException.class, () -> bookingService.register(booking(803, 804L)));
        // Both refused calls leave only the seeded booking behind.
        assertEquals(1, count("SELECT COUNT(*) FROM interview_booking"));
        // Once the booking is cancelled it no longer takes up room, so the same registration now
        // succeeds.
        jdbc.update("UPDATE interview_booking SET canceled_at = CURRENT_TIMESTAMP");
        bookingService.register(booking(801, 800L));
    }

    @Test
    void alternativesArePrototypedSavedAndFoundOnlyWithTheirKey() {
        // The prototype is built from candidate 801 and the operator, then saved.
        Alternatives alternatives = alternativesService.prototype(801, TestLogin.OPERATOR);
        alternativesService.save(alternatives);

        // The section id is taken from the candidate, 10.
        assertEquals(10, alternativesService.findByID(alternatives.id()).sectionToHireId());
        assertTrue(alternatives.bookingUrl().endsWith(alternatives.id() + "?key=" + alternatives.key()));
        assertEquals(801, alternativesService.findByIdAndKey(alternatives.id(), alternatives.key()).candidateId());
        // A wrong key finds nothing, so lookup by id and key returns null.
        assertNull(alternativesService.findByIdAndKey(alternatives.id(), "wrong"));
        // A prototype built from existing alternatives for 802 keeps section 10 and draws a new
        // key.
        Alternatives copy = alternativesService.prototype(802, alternatives);
        assertEquals(List.of(802, 10), List.of(copy.candidateId(), copy.sectionToHireId()));
        assertNotEquals(alternatives.key(), copy.key());
    }

    @Test
    void invitationMailsOnlyCandidatesWithAddressesAndAlwaysPostsToTheBoard() {
        // 801 has a mail address and 802 does not.
        Alternatives mailed = alternativesService.prototype(801, TestLogin.OPERATOR);
        Alternatives posted = alternativesService.prototype(802, TestLogin.OPERATOR);

        invitationService.saveAndNotify(mailed);
        invitationService.saveAndNotify(posted);

        // queryForObject requires exactly one mail whose body starts with 801's name and contains
        // its booking URL.
        Integer mailId = jdbc.queryForObject("SELECT id FROM mail_request WHERE body LIKE ?", Integer.class,
                "佐藤 一郎 様%" + mailed.bookingUrl() + "%");
        // Only one mail request exists, so 802 gets no mail.
        assertEquals(1, count("SELECT COUNT(*) FROM mail_request"));
        // The invitation event for 801 refers to the queued mail's id.
        assertEquals(1, count("SELECT COUNT(*) FROM selection_event WHERE candidate_id = 801 AND event_type ="
                + " 'INTERVIEW_BOOKING_INVITATION' AND mail_request_id = ? AND description = '面接日時のご予約のお願い'", mailId));
        // Both candidates get a board-posted event, whether or not they were mailed.
        assertEquals(2, count("SELECT COUNT(*) FROM selection_event WHERE event_type = 'INTERVIEW_BOOKING_INVITATION_MESSAGE_POSTED'"));
        assertTrue(boardBody("board802").endsWith(posted.bookingUrl()));
        // Each saveAndNotify stores its alternatives row.
        assertEquals(2, count("SELECT COUNT(*) FROM interview_alternatives"));
    }

    @Test
    void massInvitationSavesOneInvitationPerReceiverWithItsOwnUrl() {
        // The template fills the name and booking URL placeholders for each receiver, and no extra
        // values are passed.
        MailMessage message = new MailMessage(new MailTemplate("ご案内", "${氏名} 様 ${予約URL}"), Map.of());
        // One prototype and two receivers produce one alternatives row per receiver.
        invitationService.saveAndNotify(new MassInterviewBookingInvitation(alternativesService.prototype(801, TestLogin.OPERATOR), message,
                new Receivers(List.of(new Receiver(801, "佐藤 一郎", new MailAddress("sato@example.com")),
                        new Receiver(802, "鈴木 次郎", null)))));

        Long suzuki = jdbc.queryForObject("SELECT id FROM interview_alternatives WHERE candidate_id = 802", Long.class);
        assertEquals(1, count("SELECT COUNT(*) FROM mail_request WHERE mail_address = 'sato@example.com' AND body LIKE '佐藤 一郎 様 http%'"));
        // 802 has no mail address, so its message goes only to its board.
        assertEquals(1, count("SELECT COUNT(*) FROM mail_request"));
        assertTrue(boardBody("board802").startsWith("鈴木 次郎 様 http"));
        // 802's board URL carries 802's own alternatives id, not the prototype's.
        assertTrue(boardBody("board802").contains("/" + suzuki + "?key="));
    }

    @Test
    void listingsGiveOpenFramesWithRoomFromToday() {
        // Closes frame 803 and adds an open frame 805 dated yesterday, so the listings can be seen
        // to drop closed and past frames.
        jdbc.update("UPDATE interview SET open_status = 'CLOSED' WHERE id = 803");
        jdbc.update("INSERT INTO interview (id, generation_id, section_to_hire_id, interview_day, start_time, end_time, capacity,"
                + " open_status) VALUES (805, 804, 10, ?, '10:00:00', '11:00:00', 1, 'OPEN')", LocalDate.now().minusDays(1));
        // 800 is full with 802's booking, and 801 holds 804.
        bookOn(802, 800);
        bookOn(801, 804);
        Alternatives alternatives = alternativesService.prototype(801, TestLogin.OPERATOR);

        // The alternatives listing leaves out full 800, closed 803 and past 805, but keeps 804
        // even though it is booked.
        assertEquals(List.of(801L, 804L, 802L), ids(listingService.listForAlternatives(alternatives)));
        // The booking listing for 801 in section 10 returns only 801 and 802.
        assertEquals(List.of(801L, 802L), ids(listingService.listForBooking(801, 10)));
        // Grouped by interview place: frames 801 and 802 form one group and 804 another.
        assertEquals(List.of(List.of(801L, 802L), List.of(804L)), listingService.listByInterviewPlaceForAlternatives(alternatives)
                .lists().stream().map(BookingServicesTest::ids).toList());
    }

    @Test
    void bookingStatusListsFramesByPageWithTheirBookings() {
        bookOn(801, 804);
        bookOn(802, 804);
        jdbc.update("UPDATE interview_booking SET canceled_at = CURRENT_TIMESTAMP WHERE candidate_id = 802");
        // Section 10 from MON to MON plus four days, second page of size 2.
        Criteria criteria = new Criteria(10, MON, MON.plusDays(4), new Page(2, 2, 5));

        // Page two holds 804 and 802, while countOf counts all five frames in the range.
        assertEquals(List.of(804L, 802L), ids(bookingStatusListingService.listOf(criteria)));
        assertEquals(5, bookingStatusListingService.countOf(criteria));
        // 804 counts as booked through 801, and its listing also holds 802's cancelled booking as
        // not booked.
        assertTrue(bookingStatusService.findByInterviewID(804L).isBooked());
        assertEquals(List.of(true, false), bookingStatusService.listByInterviewID(804L).stream().map(Booking::isBooked).toList());
    }

    /**
     * Starts from the service's prototype so every other field is filled as the service would fill
     * it.
     */
    private Booking booking(int candidateId, Long interviewId) {
        Booking booking = bookingService.prototype(candidateId);
        booking.setInterviewId(interviewId);
        return booking;
    }

    /**
     * Writes the booking row directly, with no mails, events or status changes.
     */
    private void bookOn(int candidateId, int interviewId) {
        jdbc.update("INSERT INTO interview_booking (candidate_id, interview_id, booked_at) VALUES (?, ?, CURRENT_TIMESTAMP)",
                candidateId, interviewId);
    }

    private LocalDate frameDay(Long id) {
        return jdbc.queryForObject("SELECT interview_day FROM interview WHERE id = ?", LocalDate.class, id);
    }

    private String boardBody(String board) {
        return jdbc.queryForObject("SELECT body FROM message_board_message WHERE message_board_id = ?", String.class, board);
    }

    /**
     * Reads a single integer result, a count or a one-column value.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /**
     * Static so it can serve as a method reference in the grouped listing assertion.
     */
    private static List<Long> ids(InterviewList list) {
        return list.asList().stream().map(Interview::id).toList();
    }
}
