/*
 * Reads order summaries with plain JDBC. One shared SELECT joins each order to its item and media
 * and aggregates its workplace names with LISTAGG; both queries append their own WHERE clause to
 * it. listOf adds optional filters from a Criteria, while findByAdvertisementOrderId fetches a
 * single order. Every row goes through the same SUMMARY mapper.
 */
package jp.solnelio.model.advertisementordersearch;

import java.util.ArrayList;
import java.util.List;

import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummary;
import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummaryList;
import jp.solnelio.model.advertisementordersearch.criteria.Criteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;

/**
 * 掲載の検索.
 */
@Repository
public class AdvertisementOrderSearch {

    /** 掲載と、そのアイテム、媒体、勤務地(名前を「、」区切り)を読む SELECT 文(WHERE 句なし) */
    public static final String SELECT = "SELECT o.id, i.name AS item_name, m.name AS media_name,"
            + " o.publication_date, o.order_status, o.ordered_at,"
            + " (SELECT LISTAGG(w.name, '、') WITHIN GROUP (ORDER BY a.id) FROM advertisement_order_article a"
            + "  JOIN workplace w ON w.id = a.workplace_id WHERE a.advertisement_order_id = o.id) AS workplaces"
            + " FROM advertisement_order o JOIN advertisement_item i ON i.id = o.item_id"
            + " JOIN media m ON m.id = i.media_id";

    /**
     * Maps one row to a summary. OrderStatus.valueOf throws IllegalArgumentException if the stored
     * status is not a constant name of that enum.
     */
    private static final RowMapper<AdvertisementOrderSummary> SUMMARY = (rs, i) -> new AdvertisementOrderSummary(
            rs.getInt("id"), rs.getString("item_name"), rs.getString("media_name"), rs.getString("workplaces"),
            rs.getDate("publication_date").toLocalDate(), OrderStatus.valueOf(rs.getString("order_status")));

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 条件に合う掲載の概要(掲載ID順) */
    public AdvertisementOrderSummaryList listOf(Criteria criteria) {
        // The always-true WHERE 1 = 1 lets every optional filter below start with AND, whether or
        // not an earlier filter was added.
        StringBuilder sql = new StringBuilder(SELECT).append(" WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        // Keeps orders that have at least one article whose workplace belongs to the given
        // section. EXISTS avoids repeating an order that has several matching articles.
        if (criteria.sectionToHireId() != null) {
            sql.append(" AND EXISTS (SELECT 1 FROM advertisement_order_article a JOIN workplace w ON w.id = a.workplace_id"
                    + " WHERE a.advertisement_order_id = o.id AND w.section_to_hire_id = ?)");
            args.add(criteria.sectionToHireId());
        }
        if (criteria.orderStatus() != null) {
            sql.append(" AND o.order_status = ?");
            // The status is bound by its enum name, matching how SUMMARY reads it back. For
            // Criteria(5, null) the query gets only the EXISTS filter, with args [5].
            args.add(criteria.orderStatus().name());
        }
        sql.append(" ORDER BY o.id");
        return new AdvertisementOrderSummaryList(jdbcTemplate.query(sql.toString(), SUMMARY, args.toArray()));
    }

    public AdvertisementOrderSummary findByAdvertisementOrderId(Integer advertisementOrderId) {
        // queryForObject throws when no order has this id, so callers get an exception rather than
        // null.
        return jdbcTemplate.queryForObject(SELECT + " WHERE o.id = ?", SUMMARY, advertisementOrderId);
    }
}
