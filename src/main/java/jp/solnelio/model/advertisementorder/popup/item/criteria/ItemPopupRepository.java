/*
 * Serves the item popup with two queries that join items to their media and share one where
 * builder. The builder appends each clause and its argument in the same step, so placeholders and
 * values stay in order. One query lists the distinct media of matching items, and the other lists
 * the items themselves.
 */
package jp.solnelio.model.advertisementorder.popup.item.criteria;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.solnelio.model.advertisementorder.item.Item;
import jp.solnelio.model.advertisementorder.item.ItemList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * アイテムポップアップのリポジトリ.
 */
@Repository
public class ItemPopupRepository {

    /**
     * WHERE 1 = 1 lets every optional condition start with AND, so the SQL stays valid when no
     * condition is set.
     */
    private static final String FROM = " FROM advertisement_item i JOIN media m ON m.id = i.media_id WHERE 1 = 1";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 条件に合うアイテムの媒体(媒体ID→媒体名) */
    public Map<String, String> mediaOptionsBy(ItemPopupSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
        // where fills args while it builds the SQL, so it has to run before args.toArray is
        // called.
        String sql = "SELECT DISTINCT m.id, m.name" + FROM + where(criteria, args) + " ORDER BY m.id";
        // LinkedHashMap keeps the media in the ORDER BY m.id order.
        Map<String, String> options = new LinkedHashMap<>();
        jdbcTemplate.query(sql, rs -> {
            options.put(rs.getString("id"), rs.getString("name"));
        }, args.toArray());
        return options;
    }

    /** 条件に合うアイテム */
    public ItemList search(ItemPopupSearchCriteria criteria) {
        List<Object> args = new ArrayList<>();
        String sql = "SELECT i.id, i.name, m.name AS media_name" + FROM + where(criteria, args) + " ORDER BY i.id";
        return new ItemList(jdbcTemplate.query(sql,
                (rs, i) -> new Item(rs.getInt("id"), rs.getString("name"), rs.getString("media_name")),
                args.toArray()));
    }

    private String where(ItemPopupSearchCriteria criteria, List<Object> args) {
        StringBuilder where = new StringBuilder();
        if (criteria.mediaId() != null) {
            where.append(" AND i.media_id = ?");
            args.add(criteria.mediaId());
        }
        if (criteria.itemName() != null) {
            where.append(" AND i.name LIKE ?");
            // Wildcards on both sides make a contains match; for example, "店" becomes "%店%". A %
            // or _ inside the name still acts as a wildcard.
            args.add("%" + criteria.itemName() + "%");
        }
        return where.toString();
    }
}
