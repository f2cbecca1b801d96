/*
 * Drives the hiring-process services through candidate 200 (with mail, free form 200 and one
 * question) and candidate 201 (no mail, no free form). The tests check reads, comments, removal,
 * modification, selection-status changes and the events these record. candidate() builds a
 * Candidate with a fixed name and mail so modify can be checked field by field. status() reads the
 * stored selection status id back through CandidateService. events() reads candidate 200's
 * selection_event descriptions of one type, limited to the actor name the tests expect for the
 * user set by TestLogin.login(). The tests expect status 203 after an interview date is decided or
 * an auto transition fires.
 */
package jp.solnelio.service.hiringprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.HiringStatus;
import jp.solnelio.model.hiringprocess.comment.Comment;
import jp.solnelio.model.primitive.MailAddress;
import jp.solnelio.model.questionnaire.response.Response;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.selectionstatus.SelectionStatus;
import jp.solnelio.service.hiringprocess.adjustinterviewdatetime.AdjustedInterviewDateTimeService;
import jp.solnelio.service.hiringprocess.interviewdatetime.AfterInterviewDateDecidedService;
import jp.solnelio.service.hiringprocess.sectionchange.CandidateSectionChangeService;
import jp.solnelio.service.hiringprocess.selectionstatus.SelectionStatusChangeService;
import jp.solnelio.service.hiringprocess.selectionstatus.autotransition.SelectionStatusAutoTransitionService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class HiringProcessServicesTest {

    @Autowired
    private CandidateService candidateService;
    @Autowired
    private ModifyCandidateService modifyCandidateService;
    @Autowired
    private SelectionStatusChangeService selectionStatusChangeService;
    @Autowired
    private SelectionStatusAutoTransitionService autoTransitionService;
    @Autowired
    private AdjustedInterviewDateTimeService adjustedInterviewDateTimeService;
    @Autowired
    private CandidateSectionChangeService sectionChangeService;
    @Autowired
    private AfterInterviewDateDecidedService afterInterviewDateDecidedService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        // Logs in first, so events written by the services carry the actor name that events()
        // filters on.
        TestLogin.login();
        // 200 starts in section 10 with status 201, and 201 in section 11 with status 205 and no
        // mail.
        jdbc.update("INSERT INTO candidate (id, name, mail_address, section_to_hire_id, selection_status_id, free_form_id)"
                + " VALUES (200, '応募 太郎', 'taro@example.jp', 10, 201, 200), (201, '応募 次郎', NULL, 11, 205, NULL)");
        jdbc.update("INSERT INTO free_form_question (id, free_form_id, question, sort_order) VALUES (200, 200, '志望動機', 1)");
    }

    /**
     * The section and status are built from ids only, with null names, and the comment reuses the
     * candidate id.
     */
    private Candidate candidate(int id, int sectionId, int statusId, String comment, boolean freeForm) {
        return new Candidate(id, "応募 三郎", new MailAddress("saburo@example.jp"), null,
                new HiringStatus(new SectionToHire(sectionId, null), new SelectionStatus(statusId, null)),
                new Comment(id, comment), freeForm, false);
    }

    private Integer status(int candidateId) {
        return candidateService.findById(candidateId).hiringStatus().selectionStatus().id();
    }

    private List<String> events(String type) {
        return jdbc.queryForList("SELECT description FROM selection_event WHERE candidate_id = 200 AND event_type = ?"
                + " AND actor_name = '山田 花子'", String.class, type);
    }

    @Test
    void addCommentWithAndWithoutTime() {
        // The first call takes a Candidate and the second an id and text. Both are expected to
        // stamp commented_at.
        candidateService.addComment(candidate(200, 10, 201, "電話済み", true));
        candidateService.addComment(200, "面接調整中");
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM candidate_comment WHERE candidate_id = 200"
                + " AND commented_at IS NOT NULL", Integer.class));
        // findById exposes the newest of the two comments.
        assertEquals("面接調整中", candidateService.findById(200).comment().comment());
    }

    @Test
    void findAndRemove() {
        Candidate found = candidateService.findById(200);
        assertEquals("応募 太郎", found.name());
        assertEquals("渋谷店", found.sectionToHire().name());
        assertEquals("応募受付", found.hiringStatus().selectionStatus().name());
        assertTrue(found.isSetMailAddresses());
        // Candidate 200 has free form 200, so hasNotFreeForm is false.
        assertFalse(found.hasNotFreeForm());
        assertFalse(candidateService.findById(201).isSetMailAddresses());

        candidateService.addComment(200, "削除前");
        // A booking on interview 900 lets the test check that removal also deletes the candidate's
        // bookings and comments.
        jdbc.update("INSERT INTO interview_booking (candidate_id, interview_id, booked_at) VALUES (200, 900, CURRENT_TIMESTAMP)");
        candidateService.removeById(200);
        assertNull(candidateService.findById(200));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM interview_booking WHERE interview_id = 900", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM candidate_comment WHERE candidate_id = 200", Integer.class));
    }

    @Test
    void modifyWritesEveryPartAndRevision() {
        // Moves the candidate to section 11 and status 202, replaces name, mail and comment, and
        // answers question 200.
        modifyCandidateService.modify(candidate(200, 11, 202, "修正しました", true), new Response(Map.of(200, "接客が好き")));
        Candidate modified = candidateService.findById(200);
        assertEquals("応募 三郎", modified.name());
        assertEquals("saburo@example.jp", modified.mailAddress().value());
        assertEquals(11, modified.sectionToHire().id());
        assertEquals(202, modified.hiringStatus().selectionStatus().id());
        assertEquals("修正しました", modified.comment().comment());
        assertEquals("接客が好き", jdbc.queryForObject("SELECT answer FROM free_form_response WHERE candidate_id = 200"
                + " AND question_id = 200", String.class));
        // A single modify records one REVISION event.
        assertEquals(1, events("REVISION").size());

        // With the free-form flag false, the response for question 200 is ignored and no answer
        // row is written for 201.
        modifyCandidateService.modify(candidate(201, 11, 205, "回答なし", false), new Response(Map.of(200, "無視")));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM free_form_response WHERE candidate_id = 201", Integer.class));
    }

    @Test
    void statusChangeWithAndWithoutHistory() {
        // change() stores the new status but records no status-change event.
        selectionStatusChangeService.change(candidate(200, 10, 202, "", true));
        assertEquals(202, status(200));
        assertTrue(events("SELECTION_STATUS_CHANGE").isEmpty());

        // changeAndLoging takes the target status 204 separately from the candidate's 202. Status
        // 204 is stored, and one event names the new status.
        selectionStatusChangeService.changeAndLoging(candidate(200, 10, 202, "", true), 204);
        assertEquals(204, status(200));
        assertEquals(List.of("選考ステータスを「採用」に変更しました。"), events("SELECTION_STATUS_CHANGE"));
    }

    @Test
    void autoTransitionMovesOnlyWhenOnAndSet() {
        // From 201 the transition moves to 203 while the setting is on.
        autoTransitionService.transition(200);
        assertEquals(203, status(200));

        // A second call leaves 203 in place.
        autoTransitionService.transition(200);
        assertEquals(203, status(200));

        // With the after-booking setting off and the status reset to 202, the transition leaves
        // 202 unchanged.
        jdbc.update("UPDATE selection_status_auto_transition_setting SET available_after_interview_booking = FALSE");
        jdbc.update("UPDATE candidate SET selection_status_id = 202 WHERE id = 200");
        autoTransitionService.transition(200);
        assertEquals(202, status(200));
    }

    @Test
    void adjustedAndSectionChange() {
        adjustedInterviewDateTimeService.adjusted(200);
        assertTrue(candidateService.findById(200).interviewDateTimeAdjusted());

        // The section is changed by id, and its name is then read back through findById.
        sectionChangeService.change(200, new SectionToHire(12, "横浜店"));
        assertEquals("横浜店", candidateService.findById(200).sectionToHire().name());
        // Changing an unknown candidate such as 299 throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> sectionChangeService.change(299, new SectionToHire(12, "横浜店")));
    }

    @Test
    void interviewDateDecidedRegistersAndMoves() {
        // One call both records an INTERVIEW_DATE_DECIDED event and moves the status to 203.
        afterInterviewDateDecidedService.saveHistoryAndStatusTransition(200);
        assertEquals(1, events("INTERVIEW_DATE_DECIDED").size());
        assertEquals(203, status(200));
    }
}
