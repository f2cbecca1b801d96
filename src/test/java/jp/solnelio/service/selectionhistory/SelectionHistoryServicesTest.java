/*
 * Exercises the selection history services on the selection event table. It covers registering,
 * listing, finding, modifying and deleting a candidate's events, the escalation register, modify,
 * complete and reply flows, and previews of the sent and received mails tied to an event. Each
 * test logs in first and builds its contents through one helper with actor id 1. Event ids are
 * looked up in insertion order, and mail requests are read in id order to check addresses and
 * subjects.
 */
package jp.solnelio.service.selectionhistory;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.message.MailMessageRepository;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.Description;
import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.mail.receivedmail.ReceivedMail;
import jp.solnelio.model.selectionhistory.mail.sentmail.SentMail;
import jp.solnelio.model.selectionhistory.replyescalation.ReplyEscalation;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;
import jp.solnelio.service.selectionhistory.delete.SelectionHistoryDeleteService;
import jp.solnelio.service.selectionhistory.escalation.complete.SelectionHistoryEscalationCompleteService;
import jp.solnelio.service.selectionhistory.escalation.modify.SelectionHistoryEscalationModifyService;
import jp.solnelio.service.selectionhistory.escalation.register.SelectionHistoryEscalationRegisterService;
import jp.solnelio.service.selectionhistory.mail.receivedmail.ReceivedMailPreviewService;
import jp.solnelio.service.selectionhistory.mail.sentmail.SentMailPreviewService;
import jp.solnelio.service.selectionhistory.modify.SelectionHistoryModifyService;
import jp.solnelio.service.selectionhistory.register.SelectionHistoryRegisterService;
import jp.solnelio.service.selectionhistory.replyescalation.SelectionHistoryReplyEscalationService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

import static jp.solnelio.model.selectionhistory.SelectionEventType.*;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class SelectionHistoryServicesTest {

    @Autowired SelectionHistoryService service;
    @Autowired SelectionHistoryRegisterService registerService;
    @Autowired SelectionHistoryModifyService modifyService;
    @Autowired SelectionHistoryDeleteService deleteService;
    @Autowired SelectionHistoryEscalationRegisterService escalationRegisterService;
    @Autowired SelectionHistoryEscalationModifyService escalationModifyService;
    @Autowired SelectionHistoryEscalationCompleteService completeService;
    @Autowired SelectionHistoryReplyEscalationService replyService;
    @Autowired SentMailPreviewService sentMailService;
    @Autowired ReceivedMailPreviewService receivedMailService;
    @Autowired MailMessageRepository mailMessageRepository;
    @Autowired JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        TestLogin.login();
    }

    @Test
    void listsFindsAndFindsLatestOfTheCandidate() {
        registerService.register(100, REVISION, contents("応募", "2026-12-01 10:00:00"));
        registerService.register(100, INTERVIEW_DATE_DECIDED, contents("面接日決定", "2026-12-05 10:00:00"));
        registerService.register(100, REVISION, contents("修正", "2026-12-03 10:00:00"));
        registerService.register(101, REVISION, contents("他の候補者", "2026-12-09 10:00:00"));

        // Listing is expected newest selection datetime first (day 5, then day 3, then day 1), and
        // candidate 101's event is excluded. Likewise the latest event is the day 5 one, not the
        // last inserted.
        assertEquals(List.of("面接日決定", "修正", "応募"), service.listByCandidateId(100).events().stream()
                .map(e -> e.contents().description().value()).toList());
        // ids orders by id, so index 0 is the first event registered for the candidate.
        SelectionEvent first = service.findById(ids(100).get(0));
        assertEquals("応募", first.contents().description().value());
        assertEquals("山田 花子", first.contents().actor().name());
        assertEquals(INTERVIEW_DATE_DECIDED, service.findLatestByCandidateId(100).type());
        // A candidate with no events yields null rather than an exception.
        assertNull(service.findLatestByCandidateId(199));
    }

    @Test
    void modifiesAndDeletesOnlyTheCandidatesEvent() {
        registerService.register(100, new SelectionEvent(null, REVISION, contents("修正", "2026-12-01 10:00:00")));
        Integer id = ids(100).get(0);

        modifyService.modify(100, new SelectionEvent(id, SELECTION_STATUS_CHANGE, contents("選考中", "2026-12-02 10:00:00")));
        assertEquals(SELECTION_STATUS_CHANGE, service.findById(id).type());
        assertEquals("選考中", service.findById(id).contents().description().value());

        // Deleting under another candidate id throws a data access exception, so the event is
        // removed only by the call naming its own candidate.
        assertThrows(DataAccessException.class, () -> deleteService.delete(101, id));
        deleteService.delete(100, id);
        assertNull(service.findById(id));
    }

    @Test
    void escalationRegisterAndModifyStoreTheEventAndAlertEachAddress() {
        // A newly registered escalation starts not completed.
        escalationRegisterService.register(100, new SelectionEvent(null, ESCALATION, contents("至急", "2026-12-01 10:00:00")));
        SelectionEvent event = service.findLatestByCandidateId(100);
        assertEquals(ESCALATION, event.type());
        assertFalse(event.completed());

        escalationModifyService.modify(100, new SelectionEvent(event.id(), ESCALATION, contents("再度", "2026-12-01 10:00:00")));
        assertEquals("再度", service.findById(event.id()).contents().description().value());

        List<Map<String, Object>> mails = mails();
        // Register and modify each queue one mail per alert address, two apiece, in the same
        // address order.
        assertEquals(List.of("escalation@solnelio.example", "hr-manager@solnelio.example",
                "escalation@solnelio.example", "hr-manager@solnelio.example"),
                mails.stream().map(m -> m.get("mail_address")).toList());
        // The first and fourth mails carry the registration and modification subjects, showing
        // which call produced each pair.
        assertEquals("【ソルネリオ株式会社】候補者エスカレーションが登録されました", mails.get(0).get("subject"));
        assertEquals("【ソルネリオ株式会社】候補者エスカレーションが変更されました", mails.get(3).get("subject"));
    }

    @Test
    void completeClosesOnlyAnOpenEscalation() {
        registerService.register(100, ESCALATION, contents("至急", "2026-12-01 10:00:00"));
        registerService.register(100, REVISION, contents("修正", "2026-12-01 11:00:00"));
        List<Integer> ids = ids(100);

        // Completing the open escalation succeeds once. Completing it a second time throws, and so
        // does completing the REVISION event, so only an escalation that is still open qualifies.
        completeService.complete(ids.get(0));
        assertTrue(service.findById(ids.get(0)).completed());
        assertThrows(DataAccessException.class, () -> completeService.complete(ids.get(0)));
        assertThrows(DataAccessException.class, () -> completeService.complete(ids.get(1)));
    }

    @Test
    void replyCompletesAnOpenSourceSkipsAClosedOneAndNotifies() {
        registerService.register(100, ESCALATION, contents("至急", "2026-12-01 10:00:00"));
        // Passing true to this constructor stores an escalation that is already completed.
        registerService.register(100, new SelectionEvent(null, ESCALATION, contents("済", "2026-12-01 11:00:00"), true));
        List<Integer> sources = ids(100);
        ReplyEscalation reply = new ReplyEscalation(contents("対応しました", "2026-12-02 10:00:00"));

        // Replies are stored under candidate 101 against sources owned by candidate 100. The open
        // source is closed, and the already closed one still gets a reply stored. Four mail
        // requests in total are expected afterwards.
        replyService.register(101, reply, sources.get(0));
        replyService.register(101, reply, sources.get(1));

        assertTrue(service.findById(sources.get(0)).completed());
        assertEquals(List.of(REPLY_ESCALATION, REPLY_ESCALATION),
                service.listByCandidateId(101).events().stream().map(SelectionEvent::type).toList());
        assertEquals(4, mails().size());
    }

    @Test
    void sentMailIsTheMailRequestStoredWithTheEvent() {
        // The id returned for the stored mail request is passed as register's fourth argument,
        // which links the event to that mail.
        Integer mailId = mailMessageRepository.request(new MailMessage(new MailTemplate("面接のご案内", "${名前}様"),
                Map.of("名前", "佐藤")), new Destination(new MailAddress("sato@example.com")));
        registerService.register(100, INTERVIEW_BOOKING_INVITATION, contents("面接のご案内", "2026-12-01 10:00:00"), mailId);
        registerService.register(100, INTERVIEW_BOOKING_INVITATION_MESSAGE_POSTED, contents("投稿", "2026-12-01 11:00:00"));
        List<Integer> ids = ids(100);

        SentMail mail = sentMailService.findBySelectionEventId(ids.get(0));
        assertEquals("sato@example.com", mail.mailAddress().value());
        assertEquals("面接のご案内", mail.subject().value());
        // The preview returns the template with its placeholder replaced by the map's value.
        assertEquals("佐藤様", mail.body().text());
        // An event registered without a mail id has no sent mail, so the preview is null.
        assertNull(sentMailService.findBySelectionEventId(ids.get(1)));
    }

    @Test
    void receivedMailFillsEachRecipientsTemplateWithTheEvent() {
        registerService.register(100, INTERVIEW_DATE_DECIDED, contents("面接日が決まりました", "2026-12-05 14:30:00"));
        Integer id = ids(100).get(0);

        // Headquarters and section-to-hire previews use different templates, giving different
        // subjects. The body is expected to hold the event datetime to the minute, the description
        // and the actor's name.
        ReceivedMail headquarter = receivedMailService.findBySelectionEventIdForHeadquarterMail(id);
        assertEquals("【本社】面接日決定のお知らせ", headquarter.subject().value());
        assertEquals("本社ご担当者様\n\n日時: 2026年12月05日 14時30分\n内容: 面接日が決まりました\n担当: 山田 花子",
                headquarter.body().text());
        assertEquals("【採用担当】面接日決定のお知らせ",
                receivedMailService.findBySelectionEventIdForSectionToHireMail(id).subject().value());
    }

    /**
     * Timestamp.valueOf requires the yyyy-mm-dd hh:mm:ss form, so a malformed datetime string
     * fails here with an IllegalArgumentException.
     */
    private Contents contents(String description, String datetime) {
        return new Contents(new SelectionDatetime(Timestamp.valueOf(datetime)), new Description(description),
                new Actor(1, "山田 花子"));
    }

    /**
     * Ordering by id makes the list index follow registration order.
     */
    private List<Integer> ids(Integer candidateId) {
        return jdbc.queryForList("SELECT id FROM selection_event WHERE candidate_id = ? ORDER BY id", Integer.class,
                candidateId);
    }

    private List<Map<String, Object>> mails() {
        return jdbc.queryForList("SELECT mail_address, subject FROM mail_request ORDER BY id");
    }
}
