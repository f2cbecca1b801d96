/*
 * Tests candidate detail lookup, comment updates, removal, paged search and similar-entry search.
 * setUp logs in a test user and seeds five candidates who share a name or a mail address across
 * sections. Candidate 210 alone gets a questionnaire, a response, a comment and media information.
 * Removal and search are expected to write rows to personal_information_operational_log tagged
 * with an operation type, which logged() reads back. Every row is rolled back with the test
 * transaction.
 */
package jp.solnelio.service.detailentry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.access.Access;
import jp.solnelio.model.detailentry.DetailEntry;
import jp.solnelio.model.detailentry.DetailEntryList;
import jp.solnelio.model.detailentry.search.criteria.DetailEntryCriteria;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.comment.Comment;
import jp.solnelio.model.primitive.page.Page;
import jp.solnelio.model.questionnaire.Questionnaire;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class DetailEntryServicesTest {

    private static final Access ACCESS = new Access("PC");

    @Autowired
    private DetailEntryService detailEntryService;
    @Autowired
    private SearchDetailEntryService searchService;
    @Autowired
    private SearchSimilarEntryService similarService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void setUp() {
        // Sets the current login before any service call in the test runs.
        TestLogin.login();
        // 211 and 212 share 210's name and mail, 213 differs only in name and 214 only in mail.
        // Sections 10, 11 and 12 are mixed so the search can filter on section 10.
        jdbc.update("INSERT INTO candidate (id, name, mail_address, section_to_hire_id, free_form_id) VALUES"
                + " (210, '類似 花子', 'hanako@example.jp', 10, 210), (211, '類似 花子', 'hanako@example.jp', 11, NULL),"
                + " (212, '類似 花子', 'hanako@example.jp', 10, NULL), (213, '別人 花子', 'hanako@example.jp', 10, NULL),"
                + " (214, '類似 花子', 'other@example.jp', 12, NULL)");
        // Only the first of the two questions is answered, so the second shows up as an empty
        // answer.
        jdbc.update("INSERT INTO free_form_question (id, free_form_id, question, sort_order) VALUES"
                + " (210, 210, '志望動機', 1), (211, 210, '希望勤務日', 2)");
        jdbc.update("INSERT INTO free_form_response (candidate_id, question_id, answer) VALUES (210, 210, '接客が好き')");
        jdbc.update("INSERT INTO candidate_comment (candidate_id, comment, commented_at) VALUES (210, '電話済み', CURRENT_TIMESTAMP)");
        jdbc.update("INSERT INTO candidate_media_add_information (candidate_id, item_name, item_value) VALUES (210, '応募経路', '求人誌')");
    }

    private List<Integer> ids(List<DetailEntry> entries) {
        return entries.stream().map(entry -> entry.candidate().id()).toList();
    }

    /**
     * queryForObject requires exactly one log row per operation type. The asserted entry_id equals
     * the number of entries the operation touched, for example 2 after removing 211 and 212.
     */
    private Integer logged(String operationType) {
        return jdbc.queryForObject("SELECT entry_id FROM personal_information_operational_log WHERE operation_type = ?",
                Integer.class, operationType);
    }

    @Test
    void findFillsCommentsMediaAndQuestionnaire() {
        Candidate candidate = detailEntryService.findByCandidateId(210).getCandidate();
        assertEquals("電話済み", candidate.commentList().list().get(0).comment());
        assertEquals("求人誌", candidate.mediaAddInformationList().list().get(0).value());
        // The unanswered second question maps to an empty string rather than being left out.
        assertEquals(Map.of("志望動機", "接客が好き", "希望勤務日", ""), candidate.questionnaire().response().answerValues());
        assertTrue(candidate.isSetMailAddresses());

        // 212 has no free form, so its questionnaire has no questions and a null response. The
        // unknown id 299 yields a null detail.
        Questionnaire none = detailEntryService.findByCandidateId(212).getCandidate().questionnaire();
        assertTrue(none.getQuestions().isEmpty());
        assertNull(none.response());
        assertNull(detailEntryService.findByCandidateId(299));
    }

    @Test
    void shopDetailLeavesOutMailAddresses() {
        // The shop variant leaves out mail addresses but still carries the comments.
        Candidate candidate = detailEntryService.findShopDetailByCandidateId(210).getCandidate();
        assertFalse(candidate.isSetMailAddresses());
        assertEquals(1, candidate.commentList().list().size());
        assertNull(detailEntryService.findShopDetailByCandidateId(299));
    }

    @Test
    void modifyHiringCommentAddsComment() {
        Candidate found = detailEntryService.findByCandidateId(212).getCandidate();
        // The Candidate is built with null mail and section, and only its comment is checked
        // afterwards.
        detailEntryService.modifyHiringComment(new DetailEntry(new Candidate(212, found.name(), null, null,
                found.hiringStatus(), new Comment(212, "面接に来店"), false, false)));
        // The detail exposes the comment just added through candidate().comment().
        assertEquals("面接に来店", detailEntryService.findByCandidateId(212).candidate().comment().comment());
    }

    @Test
    void removeDeletesAndLogs() {
        // Both candidates are removed in one call, and a single log row records them.
        detailEntryService.removeByCandidateIds(Set.of(211, 212), ACCESS);
        assertNull(detailEntryService.findByCandidateId(211));
        assertNull(detailEntryService.findByCandidateId(212));
        assertEquals(2, logged("ENTRY_DELETE"));
    }

    @Test
    void searchPagesLogsAndSelectsSection() {
        DetailEntryCriteria criteria = new DetailEntryCriteria("類似", 10);
        // Name part and section 10 match 210 and 212: 211 and 214 are in other sections and 213
        // has another name.
        DetailEntryList list = searchService.listBy(criteria, new Page(1, 10, 5), ACCESS);
        assertEquals(List.of(210, 212), ids(list.list()));
        assertEquals(2, logged("ENTRY_LIST"));
        // With one entry per page, the second page holds only 212.
        assertEquals(List.of(212), ids(searchService.listBy(criteria, new Page(2, 1, 5), ACCESS).list()));

        // Section 10 resolves to its shop name, and a null section in the criteria gives null.
        assertEquals("渋谷店", searchService.selectedSectionToHireBy(criteria).name());
        assertNull(searchService.selectedSectionToHireBy(new DetailEntryCriteria("類似", null)));
    }

    @Test
    void similarEntriesAreOthersWithSameNameAndMail() {
        // Similar entries share 210's name and mail and may be in any section, so 213 and 214 are
        // left out and 210 does not list itself.
        assertEquals(List.of(211, 212), ids(similarService.findSimilarEntryList(210, 1).list()));
        assertEquals(2, similarService.findSimilarEntryCount(210));
    }
}
