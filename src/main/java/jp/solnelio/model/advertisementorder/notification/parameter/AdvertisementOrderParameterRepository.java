/*
 * Builds the mail parameter map for one order. It runs the shared order search SELECT limited to
 * that id and copies six columns under Japanese placeholder names. The two dates are formatted for
 * display, and the map holds exactly these six keys.
 */
package jp.solnelio.model.advertisementorder.notification.parameter;

import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementordersearch.AdvertisementOrderSearch;
import jp.solnelio.model.primitive.DateAndTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 掲載の通知メールのパラメータのリポジトリ.
 *
 * 保存されている掲載から、掲載ID、アイテム、媒体、勤務地、日付を読み込みます。
 */
@Repository
public class AdvertisementOrderParameterRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public AdvertisementOrderParameter findBy(AdvertisementOrder order) {
        // queryForObject throws EmptyResultDataAccessException when no order has this id, and
        // throws when more than one row comes back.
        return jdbcTemplate.queryForObject(AdvertisementOrderSearch.SELECT + " WHERE o.id = ?", (rs, i) -> {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("掲載ID", String.valueOf(rs.getInt("id")));
            parameters.put("アイテム名", rs.getString("item_name"));
            parameters.put("媒体名", rs.getString("media_name"));
            parameters.put("勤務地", rs.getString("workplaces"));
            // The date becomes midnight of that day only so it can reuse DateAndTime formatting. A
            // null publication_date throws here.
            parameters.put("掲載開始日", new DateAndTime(rs.getDate("publication_date").toLocalDate().atStartOfDay())
                    .formattedDate("yyyy年MM月dd日"));
            // ordered_at keeps its hours and minutes, which are printed with 時 and 分.
            parameters.put("申込日時", new DateAndTime(rs.getTimestamp("ordered_at").toLocalDateTime())
                    .formattedDate("yyyy年MM月dd日 HH時mm分"));
            return new AdvertisementOrderParameter(parameters);
        }, order.id());
    }
}
