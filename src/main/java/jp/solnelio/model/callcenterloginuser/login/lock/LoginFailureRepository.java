/*
 * Resolves a login ID to the id of its call_center_login_user row.
 */
package jp.solnelio.model.callcenterloginuser.login.lock;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * ログイン失敗時のユーザ特定用リポジトリ.
 */
@Repository
public class LoginFailureRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** ログインIDのユーザIDを返します。存在しない場合はnullです。 */
    public Integer findUserIdByLoginUserId(String loginUserId) {
        // A ResultSetExtractor is used instead of queryForObject, so an unmatched login ID yields
        // null rather than an exception. If several rows match, only the first is read.
        return jdbcTemplate.query("SELECT id FROM call_center_login_user WHERE login_user_id = ?",
                rs -> rs.next() ? rs.getInt("id") : null, loginUserId);
    }
}
