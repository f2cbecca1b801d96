/*
 * Integration tests for job offers, their postings and search, each run in a rolled-back
 * transaction on top of three offers inserted with a fixed past updated_at. That old timestamp
 * lets a test detect that a service call touched an offer, by counting rows whose updated_at is
 * later. Posting state is read back from the posting_event rows joined to posting, in insertion
 * order.
 */
package jp.solnelio.service.joboffer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import jp.solnelio.AppConfig;
import jp.solnelio.model.joboffer.JobOffer;
import jp.solnelio.model.joboffer.JobOfferList;
import jp.solnelio.model.joboffersearch.criteria.JobOfferCriteria;
import jp.solnelio.service.joboffer.delete.JobOfferDeleteService;
import jp.solnelio.service.joboffer.posting.PostingService;
import jp.solnelio.service.joboffer.posting.statuschange.PostingStatusChangeService;
import jp.solnelio.service.joboffer.search.JobOfferSearchService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class JobOfferServicesTest {

    @Autowired
    JobOfferService jobOfferService;
    @Autowired
    JobOfferDeleteService deleteService;
    @Autowired
    PostingService postingService;
    @Autowired
    PostingStatusChangeService statusChangeService;
    @Autowired
    JobOfferSearchService searchService;
    @Autowired
    JdbcTemplate jdbcTemplate;

    @BeforeEach
    void offers() {
        // Offers 301 and 302 share workplace 390, and 303 is at workplace 391. The titles of 301
        // and 303 both contain the search word used below.
        jdbcTemplate.update("INSERT INTO job_offer (id, workplace_id, title, hourly_wage, updated_at) VALUES"
                + " (301, 390, 'ホールスタッフ', 1200, '2020-01-01 00:00:00'),"
                + " (302, 390, 'キッチンスタッフ', 1300, '2020-01-01 00:00:00'),"
                + " (303, 391, 'ホールリーダー', 1500, '2020-01-01 00:00:00')");
    }

    @Test
    void modifyStoresTheOfferAndListsItUnderItsWorkplace() {
        // modify both changes the existing offer 302 and creates 304, which did not exist before.
        // The workplace list then shows 301, 302 and 304, without 303 from the other workplace.
        jobOfferService.modify(new JobOffer(302, 390, "深夜キッチン", 1400));
        jobOfferService.modify(new JobOffer(304, 390, "洗い場", 1100));

        assertEquals(List.of("301 ホールスタッフ 1200", "302 深夜キッチン 1400", "304 洗い場 1100"),
                rows(jobOfferService.listByWorkplaceId(390)));
        assertEquals(1, count("job_offer WHERE id = 302 AND updated_at > '2020-01-01 00:00:00'"));
    }

    @Test
    void applyStartsClosedAndStatusChangeAddsEventsAndTouchesTheOffer() {
        // apply creates the posting with a CLOSE event. Each status change then appends an OPEN or
        // CLOSE event and refreshes updated_at. A second apply for the same offer throws
        // DuplicateKeyException.
        postingService.apply(301);
        assertEquals(List.of("CLOSE"), events(301));

        statusChangeService.change(true, 301);
        statusChangeService.change(false, 301);

        assertEquals(List.of("CLOSE", "OPEN", "CLOSE"), events(301));
        assertEquals(1, count("job_offer WHERE id = 301 AND updated_at > '2020-01-01 00:00:00'"));
        assertThrows(DuplicateKeyException.class, () -> postingService.apply(301));
    }

    @Test
    void deleteIsRefusedWhileOpenAndRemovesAClosedOfferWithItsPosting() {
        postingService.apply(302);
        statusChangeService.change(true, 302);
        // Delete is refused with IllegalStateException while the latest event is OPEN, and the
        // offer row is kept. After closing, both the offer and its posting are removed.
        assertThrows(IllegalStateException.class, () -> deleteService.delete(302));
        assertEquals(1, count("job_offer WHERE id = 302"));

        statusChangeService.change(false, 302);
        deleteService.delete(302);
        assertEquals(0, count("job_offer WHERE id = 302"));
        assertEquals(0, count("posting WHERE job_offer_id = 302"));
    }

    @Test
    void searchReturnsMatchingOffersInTheOrderOfTheSortKey() {
        // The key wage orders by hourly wage, highest first, so 1500 comes before 1200. Offer 302
        // is left out because its title lacks the word.
        assertEquals(List.of("303 ホールリーダー 1500", "301 ホールスタッフ 1200"),
                rows(searchService.listOfCriteriaSort(new JobOfferCriteria("ホール"), "wage")));
        // a key outside the fixed set is never put into the SQL: the order falls back to the id
        assertEquals(List.of(301, 302, 303), searchService.listOfCriteriaSort(new JobOfferCriteria(null),
                "hourly_wage DESC; DROP TABLE job_offer").jobOffers().stream().map(JobOffer::id).toList());
    }

    private List<String> rows(JobOfferList list) {
        return list.jobOffers().stream().map(o -> o.id() + " " + o.title() + " " + o.hourlyWage()).toList();
    }

    /**
     * Returns the event types of every posting of the offer, ordered by event id.
     */
    private List<String> events(Integer jobOfferId) {
        return jdbcTemplate.queryForList("SELECT e.event_type FROM posting_event e JOIN posting p ON p.id = e.posting_id"
                + " WHERE p.job_offer_id = ? ORDER BY e.id", String.class, jobOfferId);
    }

    /**
     * The argument is appended after FROM, so it carries the table name and any WHERE clause.
     */
    private int count(String from) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + from, Integer.class);
    }
}
