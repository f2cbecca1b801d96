/*
 * Creates export requests in two steps. prototype takes a fresh id from a database sequence, and
 * register later inserts the request with its date range.
 */
package jp.solnelio.model.advertisementorderexport.request;

import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 案件出力依頼のリポジトリ.
 */
@Repository
public class AdvertisementOrderExportRequestRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** ログインユーザの新しい依頼を、新しいIDで作成します(まだ保存しません)。 */
    public Request prototype(LoginEventUser loginUser) {
        // The sequence value is used up even if register is never called, so ids can have gaps.
        Integer id = jdbcTemplate.queryForObject(
                "SELECT NEXT VALUE FOR advertisement_order_export_request_seq", Integer.class);
        return new Request(id, loginUser.id());
    }

    /** 依頼を条件とともに保存します。 */
    public void register(Request request, RequestCriteria criteria) {
        // A null date is stored as NULL, meaning no limit on that side; requested_at comes from
        // the database clock.
        jdbcTemplate.update("INSERT INTO advertisement_order_export_request"
                + " (id, login_user_id, ordered_from, ordered_to, requested_at) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
                request.id(), request.loginUserId(), criteria.orderedFrom(), criteria.orderedTo());
    }
}
