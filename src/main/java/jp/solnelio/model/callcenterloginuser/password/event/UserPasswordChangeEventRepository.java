/*
 * Records password change events in user_password_change_event. Each public method takes its own
 * event type, extracts the user id, and passes a fixed type string to register. All three kinds
 * therefore share one INSERT.
 */
package jp.solnelio.model.callcenterloginuser.password.event;

import jp.solnelio.model.callcenterloginuser.password.admission.PasswordAdmission;
import jp.solnelio.model.callcenterloginuser.password.resetting.PasswordResetting;
import jp.solnelio.model.callcenterloginuser.password.updating.PasswordUpdating;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * パスワード変更イベントのリポジトリ.
 */
@Repository
public class UserPasswordChangeEventRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public void passwordAdmittingEvent(PasswordAdmission admission) {
        register(admission.userId(), "ADMISSION");
    }

    public void passwordResettingEvent(PasswordResetting resetting) {
        register(resetting.userId(), "RESETTING");
    }

    public void passwordUpdatingEvent(PasswordUpdating updating) {
        register(updating.userId(), "UPDATING");
    }

    /**
     * Inserts one row per call, with the occurrence time taken from the database's
     * CURRENT_TIMESTAMP. For example, passwordResettingEvent(new PasswordResetting(12)) stores
     * user 12 with RESETTING.
     */
    private void register(Integer userId, String eventType) {
        jdbcTemplate.update(
                "INSERT INTO user_password_change_event (user_id, event_type, occurred_at) VALUES (?, ?, CURRENT_TIMESTAMP)",
                userId, eventType);
    }
}
