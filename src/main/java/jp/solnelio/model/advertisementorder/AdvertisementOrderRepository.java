/*
 * Writes orders to advertisement_order and their workplace links to advertisement_order_article
 * through JdbcTemplate. register inserts a new row in ORDERED status, then one article row per
 * workplace. modify rewrites the item and the date and replaces all of the order's article rows.
 * Status changes, cancel included, record the account and the time. The single-article overloads
 * wrap the article in a one-element list and delegate.
 */
package jp.solnelio.model.advertisementorder;

import java.sql.Date;
import java.util.List;

import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccount;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 掲載のリポジトリ.
 *
 * 掲載はアイテムと記事(勤務地)を持ちます。状態の変更は広告発注センターアカウントで記録します。
 */
@Repository
public class AdvertisementOrderRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void register(AdvertisementOrder order, Item item, Article article) {
        register(order, item, new ArticleList(List.of(article)));
    }

    /** 申込の状態で登録します。 */
    public void register(AdvertisementOrder order, Item item, ArticleList articles) {
        // Date.valueOf throws NullPointerException on a null publicationDate, so a date is
        // required. ordered_at comes from the database clock.
        jdbcTemplate.update("INSERT INTO advertisement_order (id, item_id, publication_date, order_status,"
                + " operational_note, ordered_at) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                order.id(), item.id(), Date.valueOf(order.publicationDate()), OrderStatus.ORDERED.name(),
                order.operationalNote());
        insertArticles(order, articles);
    }

    public void modify(AdvertisementOrder order, Item item, Article article) {
        modify(order, item, new ArticleList(List.of(article)));
    }

    /** アイテムと掲載開始日を変更し、記事を渡されたものに置き換えます。 */
    public void modify(AdvertisementOrder order, Item item, ArticleList articles) {
        // The note and the status are left unchanged here; OperationalNoteRepository saves the
        // note.
        jdbcTemplate.update("UPDATE advertisement_order SET item_id = ?, publication_date = ? WHERE id = ?",
                item.id(), Date.valueOf(order.publicationDate()), order.id());
        // Deleting before re-inserting replaces the whole set. For example, changing articles for
        // workplaces 1 and 2 to workplace 3 alone leaves one row, for 3.
        jdbcTemplate.update("DELETE FROM advertisement_order_article WHERE advertisement_order_id = ?", order.id());
        insertArticles(order, articles);
    }

    public void cancel(AdvertisementOrder order, AdvertisementOrderCenterAccount account) {
        changeOrderStatus(order.id(), OrderStatus.CANCELLED, account);
    }

    /**
     * Takes a bare id, so a caller can change the status without a full order object. An id with
     * no row updates nothing and raises no error.
     */
    public void changeOrderStatus(Integer advertisementOrderId, OrderStatus orderStatus,
            AdvertisementOrderCenterAccount account) {
        jdbcTemplate.update("UPDATE advertisement_order SET order_status = ?, status_changed_by = ?,"
                + " status_changed_at = CURRENT_TIMESTAMP WHERE id = ?",
                orderStatus.name(), account.id(), advertisementOrderId);
    }

    private void insertArticles(AdvertisementOrder order, ArticleList articles) {
        // One insert per article; an empty list inserts nothing and leaves the order with no
        // workplace rows.
        for (Article article : articles.articles()) {
            jdbcTemplate.update("INSERT INTO advertisement_order_article (advertisement_order_id, workplace_id)"
                    + " VALUES (?, ?)", order.id(), article.workplace().id());
        }
    }
}
