/*
 * Saves only the operational_note column of an existing order, taken from the given object. Other
 * columns are left as they are, and an unknown id updates no rows.
 */
package jp.solnelio.model.advertisementorder.operationalnote;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 業務伝言のリポジトリ.
 */
@Repository
public class OperationalNoteRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 掲載が持つ業務伝言を保存します。 */
    public void modify(AdvertisementOrder order) {
        jdbcTemplate.update("UPDATE advertisement_order SET operational_note = ? WHERE id = ?",
                order.operationalNote(), order.id());
    }
}
