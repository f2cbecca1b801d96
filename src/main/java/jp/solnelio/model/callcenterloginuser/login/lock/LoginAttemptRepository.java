/*
 * Inserts one login_attempt row per call. The row is keyed by the login ID string rather than a
 * user id and stores the given forbiddenKbn value as is.
 */
package jp.solnelio.model.callcenterloginuser.login.lock;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 存在しないログインIDでのログイン試行のリポジトリ.
 */
@Repository
public class LoginAttemptRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** ログインIDと禁止区分でログイン試行を記録します。 */
    public void registerLoginAttemptHistory(String loginUserId, String forbiddenKbn) {
        // The attempt time is set by the database's CURRENT_TIMESTAMP.
        jdbcTemplate.update(
                "INSERT INTO login_attempt (login_user_id, forbidden_kbn, attempted_at) VALUES (?, ?, CURRENT_TIMESTAMP)",
                loginUserId, forbiddenKbn);
    }
}
