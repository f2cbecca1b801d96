/*
 * Integration tests for the message board services, run against the database in rolled-back
 * transactions, with a URL-shortening stub reached over HTTP. Before each test a user is logged
 * in, three candidates are inserted, and candidate 401 gets board board401 in state CREATED with
 * MAIL notification. Tests call MessageBoardService or HiringProcessMessageService, then check
 * stored rows with SQL or reload the board to see its state, readers and notification method. Some
 * tests update message_board_settings for company 1 to show that board creation and posting are
 * refused when switched off.
 */
package jp.solnelio.service.messageboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.sun.net.httpserver.HttpServer;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.messageboard.MessageBoard;
import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.MessageBoardState;
import jp.solnelio.model.messageboard.NotificationMethodType;
import jp.solnelio.model.messageboard.candidate.CandidateId;
import jp.solnelio.model.messageboard.message.MessageBody;
import jp.solnelio.model.messageboard.message.MessageId;
import jp.solnelio.model.messageboard.message.RecruiterMessage;
import jp.solnelio.model.messageboard.message.RecruiterName;
import jp.solnelio.model.messageboard.message.SystemMessage;
import stubs.ShortenedUrlApiStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class MessageBoardServicesTest {

    /**
     * Id of the board seeded for candidate 401 in setUp.
     */
    private static final MessageBoardId BOARD = new MessageBoardId("board401");

    private static HttpServer shortener;

    @Autowired
    private MessageBoardService service;

    @Autowired
    private HiringProcessMessageService hiringProcessMessageService;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeAll
    static void startShortener() throws Exception {
        // The stub starts here and stops after all tests; the property below reads the port it is
        // listening on.
        shortener = ShortenedUrlApiStub.start(0);
    }

    @AfterAll
    static void stopShortener() {
        shortener.stop(0);
    }

    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) {
        // The supplier reads the stub's port only when the property is resolved, not when it is
        // registered.
        registry.add("messageboard.shortenedurl-api.url",
                () -> "http://localhost:" + shortener.getAddress().getPort() + "/shorten");
    }

    @BeforeEach
    void setUp() {
        TestLogin.login();
        // 401: mail and LINE, no mobile phone, has a board; 402: mail, no board; 403: no contact at all
        jdbc.update("INSERT INTO candidate (id, name, mail_address, line_id, section_to_hire_id) VALUES"
                + " (401, '佐藤 一郎', 'sato@example.com', 'line401', 10), (402, '鈴木 次郎', 'suzuki@example.com', NULL, 10),"
                + " (403, '高橋 三郎', NULL, NULL, 10)");
        // Gives candidate 401 an existing board in state CREATED using MAIL, while 402 and 403
        // have none.
        jdbc.update("INSERT INTO message_board (id, candidate_id, shortened_url, state, notification_method_type)"
                + " VALUES ('board401', 401, 'http://localhost/x', 'CREATED', 'MAIL')");
    }

    @Test
    void messageBoardIsCreatedWithShortUrlOnFirstCall() throws Exception {
        MessageBoard board = service.messageBoard(new CandidateId(402));

        String shortUrl = board.shortenedUrl().value();
        // A default HttpClient does not follow redirects, so the stub's Location header can be
        // read. It must point at the board page for the new board's id.
        HttpResponse<Void> redirect = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(shortUrl)).build(), HttpResponse.BodyHandlers.discarding());
        assertEquals("https://recruit.solnelio.example/messageboard/" + board.id().value(),
                redirect.headers().firstValue("Location").orElseThrow());
        assertEquals(402, board.candidate().id().value());
        // A second call for the same candidate returns the same board, and only one row is stored.
        assertEquals(board.id().value(), service.messageBoard(new CandidateId(402)).id().value());
        assertEquals(1, count("SELECT COUNT(*) FROM message_board WHERE candidate_id = 402"));
    }

    @Test
    void switchedOffMessageBoardsGiveNull() {
        // With boards switched off for company 1, messageBoard returns null and creates no row.
        jdbc.update("UPDATE message_board_settings SET use_message_board = FALSE WHERE company_id = 1");

        assertNull(service.messageBoard(new CandidateId(402)));
        assertEquals(0, count("SELECT COUNT(*) FROM message_board WHERE candidate_id = 402"));
    }

    @Test
    void recruiterMessageIsPostedWithCandidateNameFilledIn() {
        // initRecruiterMessage supplies the recruiter name stored with the post. Before saving,
        // the ${求職者名} placeholder in the body is replaced by candidate 401's stored name.
        RecruiterMessage initial = service.initRecruiterMessage(BOARD);
        service.post(new RecruiterMessage(BOARD, new MessageBody("${求職者名} 様 面接日をお知らせします。"),
                initial.recruiterName()));

        assertEquals("RECRUITER 山田 花子 佐藤 一郎 様 面接日をお知らせします。", jdbc.queryForObject(
                "SELECT sender_type || ' ' || sender_name || ' ' || body FROM message_board_message"
                        + " WHERE message_board_id = 'board401'", String.class));
    }

    @Test
    void systemMessageIsPosted() {
        service.post(new SystemMessage(BOARD, new MessageBody("面接のご案内です。")));

        // The query leaves out sender_name, so only the SYSTEM type and the body are compared.
        assertEquals("SYSTEM 面接のご案内です。", jdbc.queryForObject("SELECT sender_type || ' ' || body"
                + " FROM message_board_message WHERE message_board_id = 'board401'", String.class));
    }

    @Test
    void previewFillsTheBodyWithoutStoring() {
        // The preview returns the body with the placeholder already replaced, and no message row
        // is written.
        RecruiterMessage preview = service.previewMessage(new RecruiterMessage(BOARD, new MessageBody("${求職者名} 様"),
                new RecruiterName("山田 花子")));

        assertEquals("佐藤 一郎 様", preview.body().value());
        assertEquals(0, count("SELECT COUNT(*) FROM message_board_message"));
    }

    @Test
    void releaseCloseAndReadChangeTheirState() {
        // An unread candidate message lets read show its effect, since afterwards the message has
        // a reader. release moves the board to RELEASED, and close moves it to CLOSED.
        insertMessage(401, "CANDIDATE", false);

        service.release(BOARD);
        assertEquals(MessageBoardState.RELEASED, service.messageBoard(BOARD).state());
        service.read(BOARD);
        assertTrue(service.messageBoard(BOARD).message(new MessageId(401)).hasReader());
        service.close(BOARD);
        assertEquals(MessageBoardState.CLOSED, service.messageBoard(BOARD).state());
    }

    @Test
    void unreadTouchesOnlyACandidatesReadMessage() {
        // Both messages start read. unread clears the reader only on the candidate's message 401
        // and leaves the recruiter's message 402 read.
        insertMessage(401, "CANDIDATE", true);
        insertMessage(402, "RECRUITER", true);

        MessageBoard board = service.messageBoard(BOARD);
        service.unread(board, new MessageId(401));
        service.unread(board, new MessageId(402));

        board = service.messageBoard(BOARD);
        assertFalse(board.message(new MessageId(401)).hasReader());
        assertTrue(board.message(new MessageId(402)).hasReader());
    }

    @Test
    void smsIsRefusedWithoutMobilePhone() {
        // Candidate 401 has no mobile phone, so the SMS change leaves MAIL in place. LINE_NOTIFY
        // is accepted, which matches the LINE id stored for 401.
        service.changeNotificationMethod(BOARD, NotificationMethodType.SMS);
        assertEquals(NotificationMethodType.MAIL, service.messageBoard(BOARD).notificationMethodType());

        service.changeNotificationMethod(BOARD, NotificationMethodType.LINE_NOTIFY);
        assertEquals(NotificationMethodType.LINE_NOTIFY, service.messageBoard(BOARD).notificationMethodType());
    }

    @Test
    void findsBoardIdAndCandidateId() {
        // Candidate 402 has no board, so findId gives null, and candidateId maps the board back to
        // 401.
        assertEquals("board401", service.findId(new CandidateId(401)).value());
        assertNull(service.findId(new CandidateId(402)));
        assertEquals(401, service.candidateId(BOARD));
    }

    @Test
    void postingNeedsAnOpenBoardWithAnEnabledNotificationMethod() {
        // Posting is allowed on the seeded CREATED board using MAIL. LINE_NOTIFY is not in the
        // enabled list but can still be set on the board, after which posting is refused. Back on
        // MAIL, a closed board also refuses posting.
        assertTrue(hiringProcessMessageService.availablePost(BOARD, new CandidateId(401)));
        assertFalse(service.enabledNotificationMethodTypeList().contains(NotificationMethodType.LINE_NOTIFY));
        service.changeNotificationMethod(BOARD, NotificationMethodType.LINE_NOTIFY);
        assertFalse(hiringProcessMessageService.availablePost(BOARD, new CandidateId(401)));

        service.changeNotificationMethod(BOARD, NotificationMethodType.MAIL);
        service.close(BOARD);
        assertFalse(hiringProcessMessageService.availablePost(BOARD, new CandidateId(401)));
    }

    @Test
    void switchedOffMessageBoardsRefusePosting() {
        jdbc.update("UPDATE message_board_settings SET use_message_board = FALSE WHERE company_id = 1");

        // Switching boards off refuses both posting on an existing board and automatic creation of
        // a new one.
        assertFalse(hiringProcessMessageService.availablePost(BOARD, new CandidateId(401)));
        assertFalse(hiringProcessMessageService.availableAutoCreateMessageBoard(new CandidateId(402)));
    }

    @Test
    void withoutBoardPostingNeedsAutoCreateForAReachableCandidate() {
        // With no board id, posting depends on automatic creation: it is allowed for 402, who has
        // a mail address, and refused for 403, who has no contact at all. Turning
        // auto_create_message_board off refuses creation for 402.
        assertTrue(hiringProcessMessageService.availablePost(null, new CandidateId(402)));
        assertFalse(hiringProcessMessageService.availablePost(null, new CandidateId(403)));

        jdbc.update("UPDATE message_board_settings SET auto_create_message_board = FALSE WHERE company_id = 1");
        assertFalse(hiringProcessMessageService.availableAutoCreateMessageBoard(new CandidateId(402)));
    }

    private void insertMessage(int id, String senderType, boolean read) {
        // A CASE without ELSE yields NULL, so read false leaves read_at empty and read true sets
        // it to the current time. Every message goes to board401.
        jdbc.update("INSERT INTO message_board_message (id, message_board_id, sender_type, body, posted_at, read_at)"
                + " VALUES (?, 'board401', ?, 'こんにちは', CURRENT_TIMESTAMP, CASE WHEN ? THEN CURRENT_TIMESTAMP END)",
                id, senderType, read);
    }

    private int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }
}
