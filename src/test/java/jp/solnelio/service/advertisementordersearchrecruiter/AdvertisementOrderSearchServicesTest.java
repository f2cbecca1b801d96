/*
 * Checks the recruiter-side order listing and the single-order summary against three orders that
 * insertOrders seeds before each test and the test transaction rolls back. listOf filters by
 * section id and order status, with null in either slot leaving that filter off. ids() keeps the
 * service's order, so the assertions also check that results come back in ascending id for these
 * rows. The summary call builds item, media and workplace names for one order.
 */
package jp.solnelio.service.advertisementordersearchrecruiter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import jp.solnelio.AppConfig;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummary;
import jp.solnelio.model.advertisementordersearch.criteria.Criteria;
import jp.solnelio.service.advertisementordersearchrecruiter.listing.ListingAdvertisementOrderService;
import jp.solnelio.service.advertisementordersearchrecruiter.summary.AdvertisementOrderSummaryService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class AdvertisementOrderSearchServicesTest {

    @Autowired
    private ListingAdvertisementOrderService listingService;
    @Autowired
    private AdvertisementOrderSummaryService summaryService;
    @Autowired
    private JdbcTemplate jdbc;

    /** 520: section 10 ordered; 521: section 12 ordered; 522: sections 10 and 12 cancelled */
    @BeforeEach
    void insertOrders() {
        insertOrder(520, "ORDERED", 500);
        insertOrder(521, "ORDERED", 502);
        insertOrder(522, "CANCELLED", 501, 502);
    }

    @Test
    void listOfReturnsTheOrdersMatchingTheCriteria() {
        // Order 522 matches section 10 through one workplace even though its other workplace is in
        // section 12, and with a null status its cancelled state does not exclude it.
        assertEquals(List.of(520, 522), ids(new Criteria(10, null)));
        assertEquals(List.of(520), ids(new Criteria(10, OrderStatus.ORDERED)));
        // With both slots null every seeded order is returned.
        assertEquals(List.of(520, 521, 522), ids(new Criteria(null, null)));
    }

    @Test
    void summaryOfOneOrder() {
        AdvertisementOrderSummary summary = summaryService.findByAdvertisementOrderId(522);

        // The summary joins the two workplaces of order 522 into one string and keeps the
        // cancelled status.
        assertEquals(List.of(522, "求人Web 2週間掲載", "ソルネリオ求人Web", "渋谷店 キッチン、横浜店 ホール",
                LocalDate.of(2027, 2, 1), OrderStatus.CANCELLED), List.of(summary.id(), summary.itemName(),
                summary.mediaName(), summary.workplaces(), summary.publicationDate(), summary.orderStatus()));
    }

    /**
     * Maps to ids without sorting, so the list equality also checks the service's ordering.
     */
    private List<Integer> ids(Criteria criteria) {
        return listingService.listOf(criteria).summaries().stream().map(AdvertisementOrderSummary::id).toList();
    }

    /**
     * Every order shares item 502 and one publication date. The varargs loop adds one article row
     * per workplace, and none if no ids are given.
     */
    private void insertOrder(int id, String status, int... workplaceIds) {
        jdbc.update("INSERT INTO advertisement_order (id, item_id, publication_date, order_status, ordered_at)"
                + " VALUES (?, 502, DATE '2027-02-01', ?, CURRENT_TIMESTAMP)", id, status);
        for (int workplaceId : workplaceIds) {
            jdbc.update("INSERT INTO advertisement_order_article (advertisement_order_id, workplace_id) VALUES (?, ?)",
                    id, workplaceId);
        }
    }
}
