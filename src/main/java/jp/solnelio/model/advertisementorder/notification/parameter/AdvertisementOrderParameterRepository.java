package jp.solnelio.model.advertisementorder.notification.parameter;

import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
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

    private static final String SQL = "SELECT o.id, i.name AS item_name, m.name AS media_name,"
            + " o.publication_date, o.ordered_at,"
            + " (SELECT LISTAGG(w.name, '、') WITHIN GROUP (ORDER BY a.id) FROM advertisement_order_article a"
            + "  JOIN workplace w ON w.id = a.workplace_id WHERE a.advertisement_order_id = o.id) AS workplaces"
            + " FROM advertisement_order o JOIN advertisement_item i ON i.id = o.item_id"
            + " JOIN media m ON m.id = i.media_id WHERE o.id = ?";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public AdvertisementOrderParameter findBy(AdvertisementOrder order) {
        return jdbcTemplate.queryForObject(SQL, (rs, i) -> {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("掲載ID", String.valueOf(rs.getInt("id")));
            parameters.put("アイテム名", rs.getString("item_name"));
            parameters.put("媒体名", rs.getString("media_name"));
            parameters.put("勤務地", rs.getString("workplaces"));
            parameters.put("掲載開始日", new DateAndTime(rs.getDate("publication_date").toLocalDate().atStartOfDay())
                    .formattedDate("yyyy年MM月dd日"));
            parameters.put("申込日時", new DateAndTime(rs.getTimestamp("ordered_at").toLocalDateTime())
                    .formattedDate("yyyy年MM月dd日 HH時mm分"));
            return new AdvertisementOrderParameter(parameters);
        }, order.id());
    }
}
