/*
 * Looks up the advertisement order center's company account by its fixed account type.
 */
package jp.solnelio.model.companyaccount.advertisementordercenter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 広告発注センターアカウントのリポジトリ.
 */
@Repository
public class AdvertisementOrderCenterAccountRepository {

    private static final String ACCOUNT_TYPE = "ADVERTISEMENT_ORDER_CENTER";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public AdvertisementOrderCenterAccount find() {
        // queryForObject expects exactly one row with this account type. No row or several rows
        // make it throw, so the table must hold a single such account.
        return jdbcTemplate.queryForObject("SELECT id FROM company_account WHERE account_type = ?",
                (rs, i) -> new AdvertisementOrderCenterAccount(rs.getInt("id")), ACCOUNT_TYPE);
    }
}
