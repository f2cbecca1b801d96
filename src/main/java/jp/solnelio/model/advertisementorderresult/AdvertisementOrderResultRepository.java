/*
 * Stores results in advertisement_order_result. register takes the order id separately because the
 * result does not carry it.
 */
package jp.solnelio.model.advertisementorderresult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 案件の掲載実績のリポジトリ.
 */
@Repository
public class AdvertisementOrderResultRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 案件の実績を保存します。 */
    public void register(AdvertisementOrderResult result, Integer advertisementOrderId) {
        jdbcTemplate.update("INSERT INTO advertisement_order_result"
                + " (advertisement_order_id, published_on, application_count) VALUES (?, ?, ?)",
                advertisementOrderId, result.publishedOn(), result.applicationCount());
    }

    /** 実績を変更します。 */
    public void modify(AdvertisementOrderResult result) {
        // The row is found by result id, so a result built with a null id updates no rows.
        jdbcTemplate.update("UPDATE advertisement_order_result SET published_on = ?, application_count = ? WHERE id = ?",
                result.publishedOn(), result.applicationCount(), result.id());
    }
}
