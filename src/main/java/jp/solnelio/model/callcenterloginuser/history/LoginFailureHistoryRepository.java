/*
 * Inserts one login_failure_history row per failed login of a known user id.
 */
package jp.solnelio.model.callcenterloginuser.history;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * ログイン失敗履歴のリポジトリ.
 */
@Repository
public class LoginFailureHistoryRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** ユーザのログイン失敗を記録します。 */
    public void registerLoginFailureHistory(Integer userId) {
        // The failure time comes from the database's CURRENT_TIMESTAMP, not from the application
        // clock.
        jdbcTemplate.update("INSERT INTO login_failure_history (user_id, failed_at) VALUES (?, CURRENT_TIMESTAMP)", userId);
    }
}
