/*
 * Integration tests for the advertisement order services against the database configured by
 * AppConfig. Each test calls a service, then checks advertisement_order,
 * advertisement_order_article and mail_request directly through JdbcTemplate. The class-level
 * @Transactional makes Spring roll each test back, so mail_request holds only the current test's
 * mails and ids 510 to 517 can be reused. The helpers build orders with publication date
 * 2027-01-15 and articles from workplaces loaded through WorkplaceRepository.
 */
package jp.solnelio.service.advertisementorder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import jp.solnelio.AppConfig;
import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.advertisementorder.popup.item.criteria.ItemPopupSearchCriteria;
import jp.solnelio.model.workplace.WorkplaceRepository;
import jp.solnelio.service.advertisementorder.cancel.AdvertisementOrderCancelService;
import jp.solnelio.service.advertisementorder.item.popup.ItemPopupService;
import jp.solnelio.service.advertisementorder.modify.AdvertisementOrderModifyService;
import jp.solnelio.service.advertisementorder.operationalnote.WriteOperationalNoteService;
import jp.solnelio.service.advertisementorder.register.AdvertisementOrderRegisterService;
import jp.solnelio.service.advertisementorder.statusbulkchange.AdvertisementOrderStatusBulkChangeService;
import jp.solnelio.service.advertisementorder.statuschange.AdvertisementOrderStatusChangeService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class AdvertisementOrderServicesTest {

    /**
     * Recipient addresses; the expected lists are alphabetical because mailAddresses sorts by
     * mail_address, not in sending order.
     */
    private static final String HR = "hr@solnelio.example";
    private static final String CENTER = "media-center@solnelio.example";
    private static final String SHIBUYA = "shibuya@solnelio.example";
    private static final String YOKOHAMA = "yokohama@solnelio.example";
    private static final String SV_TOKYO = "sv-tokyo@solnelio.example";
    private static final String SV_KANAGAWA = "sv-kanagawa@solnelio.example";

    @Autowired
    private AdvertisementOrderRegisterService registerService;
    @Autowired
    private AdvertisementOrderModifyService modifyService;
    @Autowired
    private AdvertisementOrderCancelService cancelService;
    @Autowired
    private AdvertisementOrderStatusChangeService statusChangeService;
    @Autowired
    private AdvertisementOrderStatusBulkChangeService statusBulkChangeService;
    @Autowired
    private WriteOperationalNoteService writeOperationalNoteService;
    @Autowired
    private ItemPopupService itemPopupService;
    @Autowired
    private WorkplaceRepository workplaceRepository;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Item 500 of the media ソルネリオ求人誌; both names appear in the mail body.
     */
    private final Item item = new Item(500, "求人誌 1/4ページ", "ソルネリオ求人誌");

    @Test
    void registerSingleArticleStoresOrderAndMailsItsSection() {
        registerService.register(order(510, "至急"), item, article(502));

        Map<String, Object> row = jdbc.queryForMap("SELECT item_id, order_status, operational_note FROM advertisement_order WHERE id = 510");
        // queryForMap keeps the selected column order, so the values compare as item_id,
        // order_status, operational_note; a newly registered order starts as ORDERED.
        assertEquals(List.of(500, "ORDERED", "至急"), List.copyOf(row.values()));
        assertEquals(List.of(502), workplaceIds(510));
        // Four mails for workplace 502: HR, CENTER, the Kanagawa SV and the Yokohama store, shown
        // in address order.
        assertEquals(List.of(HR, CENTER, SV_KANAGAWA, YOKOHAMA), mailAddresses());
        // queryForObject needs exactly one mail to YOKOHAMA, so a duplicate mail to one section
        // also fails here.
        String body = jdbc.queryForObject("SELECT body FROM mail_request WHERE mail_address = ?", String.class, YOKOHAMA);
        assertTrue(body.startsWith("横浜店 ご担当者様"), body);
        // The publication date 2027-01-15 from order() appears as 2027年01月15日; the body fields are
        // separated by newlines.
        assertTrue(body.contains("媒体: ソルネリオ求人誌\nアイテム: 求人誌 1/4ページ\n勤務地: 横浜店 ホール\n掲載開始日: 2027年01月15日"), body);
    }

    @Test
    void registerListMailsEachSectionOnceAndSvOnceForAll() {
        // As the body below shows, workplaces 500 and 501 both belong to 渋谷店, and 502 to 横浜店.
        registerService.register(order(510, null), item, articles(500, 501, 502));

        assertEquals(List.of(500, 501, 502), workplaceIds(510));
        // Three workplaces yield one SHIBUYA mail rather than two and one mail per SV region,
        // while HR and CENTER still get one each.
        assertEquals(List.of(HR, CENTER, SHIBUYA, SV_KANAGAWA, SV_TOKYO, YOKOHAMA), mailAddresses());
        String body = jdbc.queryForObject("SELECT body FROM mail_request WHERE mail_address = ?", String.class, CENTER);
        // The center's mail lists every workplace, in article order, joined with 、.
        assertTrue(body.contains("勤務地: 渋谷店 ホール、渋谷店 キッチン、横浜店 ホール"), body);
    }

    @Test
    void disabledRecipientGroupGetsNoMail() {
        // Turning off the call_center flag for the SV template removes SV_KANAGAWA, while the
        // other three mails stay.
        jdbc.update("UPDATE send_mail_setting SET call_center = FALSE WHERE template_key = ?",
                "advertisementorder.ORDER_NOTIFICATION_FOR_SV");

        registerService.register(order(510, null), item, article(502));

        assertEquals(List.of(HR, CENTER, YOKOHAMA), mailAddresses());
    }

    @Test
    void modifyReplacesItemAndArticlesAndMails() {
        // Seeds order 511 with item 500 and workplace 500, so modify has something to replace.
        insertOrder(511, 500);

        modifyService.modify(order(511, null), new Item(502, "求人Web 2週間掲載", "ソルネリオ求人Web"), articles(502));

        // The item changes from 500 to 502, and the article for workplace 500 is replaced by 502
        // rather than added to.
        assertEquals(502, jdbc.queryForObject("SELECT item_id FROM advertisement_order WHERE id = 511", Integer.class));
        assertEquals(List.of(502), workplaceIds(511));
        assertEquals(List.of(HR, CENTER, SV_KANAGAWA, YOKOHAMA), mailAddresses());
        assertEquals("求人広告の修正(掲載ID 511)", subjectTo(YOKOHAMA));
    }

    @Test
    void cancelSetsStatusByCenterAccountAndMailsCancelledArticles() {
        insertOrder(512, 500);

        cancelService.cancel(order(512, null), articles(502));

        Map<String, Object> row = jdbc.queryForMap("SELECT order_status, status_changed_by FROM advertisement_order WHERE id = 512");
        // After cancelling, the order is CANCELLED and status_changed_by is recorded as 500.
        assertEquals(List.of("CANCELLED", 500), List.copyOf(row.values()));
        assertEquals(List.of(HR, CENTER, SV_KANAGAWA, YOKOHAMA), mailAddresses());
        // Cancel mails carry their own subject, different from the modify subject checked above.
        assertEquals("【掲載取消】掲載ID 512", subjectTo(CENTER));
    }

    @Test
    void statusChangeSingleAndBulk() {
        // Four orders: 513 for the single change, 514 and 515 for the bulk change, and 516 left
        // untouched as a control.
        for (int id = 513; id <= 516; id++) {
            insertOrder(id, 500);
        }

        statusChangeService.change(513, OrderStatus.ACCEPTED);
        statusBulkChangeService.modify(List.of(514, 515), OrderStatus.PUBLISHED);

        // 516 keeps ORDERED, showing that the bulk change touches only the listed ids.
        assertEquals(List.of("ACCEPTED", "PUBLISHED", "PUBLISHED", "ORDERED"), jdbc.queryForList(
                "SELECT order_status FROM advertisement_order WHERE id BETWEEN 513 AND 516 ORDER BY id", String.class));
        // Exactly the three changed orders have status_changed_by set, each to 500.
        assertEquals(List.of(500, 500, 500), jdbc.queryForList(
                "SELECT status_changed_by FROM advertisement_order WHERE id BETWEEN 513 AND 516 AND status_changed_by IS NOT NULL",
                Integer.class));
    }

    @Test
    void writeOperationalNoteStoresTheOrdersNote() {
        insertOrder(517, 500);

        writeOperationalNoteService.write(order(517, "原稿は掲載前に店長確認"));

        assertEquals("原稿は掲載前に店長確認", jdbc.queryForObject(
                "SELECT operational_note FROM advertisement_order WHERE id = 517", String.class));
    }

    @Test
    void itemPopupOptionsAndSearchFollowTheCriteria() {
        // With empty criteria, both media come back in id order with string keys; List.copyOf of
        // the entry set makes that order part of the check.
        assertEquals(List.of(Map.entry("500", "ソルネリオ求人誌"), Map.entry("501", "ソルネリオ求人Web")),
                List.copyOf(itemPopupService.mediaOptions(new ItemPopupSearchCriteria(null, null)).entrySet()));
        // The media name filter "Web" leaves only media 501.
        assertEquals(Map.of("501", "ソルネリオ求人Web"), itemPopupService.mediaOptions(new ItemPopupSearchCriteria(null, "Web")));
        // An item search for media 500 returns its two items; item ids and media ids are separate,
        // so item 501 is a 求人誌 page, not media 501.
        assertEquals(List.of("500 求人誌 1/4ページ ソルネリオ求人誌", "501 求人誌 1/2ページ ソルネリオ求人誌"),
                itemPopupService.search(new ItemPopupSearchCriteria(500, null)).items().stream()
                        .map(i -> i.id() + " " + i.name() + " " + i.mediaName()).toList());
    }

    private AdvertisementOrder order(int id, String note) {
        return new AdvertisementOrder(id, LocalDate.of(2027, 1, 15), note);
    }

    private Article article(int workplaceId) {
        // Loads each workplace from the database rather than building one, so the article carries
        // the stored section id.
        return new Article(workplaceRepository.findById(workplaceId));
    }

    private ArticleList articles(Integer... workplaceIds) {
        // Keeps the argument order, which is the order in which the center's body lists the
        // workplaces.
        return new ArticleList(List.of(workplaceIds).stream().map(this::article).toList());
    }

    private void insertOrder(int id, int workplaceId) {
        // Always uses item 500 and status ORDERED; the workplaceId argument goes only into the
        // article row.
        jdbc.update("INSERT INTO advertisement_order (id, item_id, publication_date, order_status, ordered_at)"
                + " VALUES (?, 500, DATE '2027-01-15', 'ORDERED', CURRENT_TIMESTAMP)", id);
        jdbc.update("INSERT INTO advertisement_order_article (advertisement_order_id, workplace_id) VALUES (?, ?)", id, workplaceId);
    }

    private List<Integer> workplaceIds(int orderId) {
        // Sorted so that assertions do not depend on insert order.
        return jdbc.queryForList("SELECT workplace_id FROM advertisement_order_article"
                + " WHERE advertisement_order_id = ? ORDER BY workplace_id", Integer.class, orderId);
    }

    private List<String> mailAddresses() {
        // Reads every mail_request row; only the rollback after each test limits it to the current
        // test's mails.
        return jdbc.queryForList("SELECT mail_address FROM mail_request ORDER BY mail_address", String.class);
    }

    private String subjectTo(String address) {
        // Throws unless exactly one mail was sent to the address.
        return jdbc.queryForObject("SELECT subject FROM mail_request WHERE mail_address = ?", String.class, address);
    }
}
