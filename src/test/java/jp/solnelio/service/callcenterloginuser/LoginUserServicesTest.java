/*
 * Covers the login-user services: reloading a user's password and mail address, recording failed
 * logins, and storing password change events. Failed logins split on whether the login id matches
 * a user. A known id is expected to add a login_failure_history row with the user's id, an unknown
 * id a login_attempt row with the id and forbidden kind, and a blank or null id nothing at all.
 * Every row is rolled back with the test transaction.
 */
package jp.solnelio.service.callcenterloginuser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import jp.solnelio.AppConfig;
import jp.solnelio.TestLogin;
import jp.solnelio.model.callcenterloginuser.password.admission.PasswordAdmission;
import jp.solnelio.model.callcenterloginuser.password.resetting.PasswordResetting;
import jp.solnelio.model.callcenterloginuser.password.updating.PasswordUpdating;
import jp.solnelio.service.callcenterloginuser.login.history.LoginFailureHistoryService;
import jp.solnelio.service.callcenterloginuser.password.admission.PasswordAdmissionService;
import jp.solnelio.service.callcenterloginuser.password.resetting.PasswordResettingService;
import jp.solnelio.service.callcenterloginuser.password.updating.PasswordUpdatingService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class LoginUserServicesTest {

    @Autowired
    private LoginEventUserService loginEventUserService;

    @Autowired
    private LoginFailureHistoryService loginFailureHistoryService;

    @Autowired
    private PasswordAdmissionService passwordAdmissionService;

    @Autowired
    private PasswordResettingService passwordResettingService;

    @Autowired
    private PasswordUpdatingService passwordUpdatingService;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void reloadReturnsTheStoredPasswordAndMailAddress() {
        // Changes user 1 directly in the table, so the reload must read the database rather than
        // the values held by TestLogin.OPERATOR, which the test relies on being user 1.
        jdbc.update("UPDATE call_center_login_user SET password = 'new-secret', mail_address = 'new@example.jp' WHERE id = 1");

        assertEquals("new-secret", loginEventUserService.reloadPassword(TestLogin.OPERATOR).password());
        assertEquals("new@example.jp", loginEventUserService.reloadMailAddress(TestLogin.OPERATOR).mailAddress());
    }

    @Test
    void knownLoginIdGetsAFailureHistory() {
        // The known login id leads to a history row keyed by user id 1, and no login_attempt row
        // is written.
        loginFailureHistoryService.registerHistory("operator01", "1");

        assertEquals(List.of(1), jdbc.queryForList("SELECT user_id FROM login_failure_history", Integer.class));
        assertEquals(0, count("login_attempt"));
    }

    @Test
    void unknownLoginIdGetsAnAttemptWithTheForbiddenKind() {
        // The unknown id and the forbidden kind are both stored as given, read back here joined by
        // a colon.
        loginFailureHistoryService.registerHistory("nobody", "2");

        assertEquals(List.of("nobody:2"),
                jdbc.queryForList("SELECT login_user_id || ':' || forbidden_kbn FROM login_attempt", String.class));
        assertEquals(0, count("login_failure_history"));
    }

    @Test
    void blankLoginIdRecordsNothing() {
        // Both an empty and a null login id are expected to record nothing in either table.
        loginFailureHistoryService.registerHistory("", "1");
        loginFailureHistoryService.registerHistory(null, "1");

        assertEquals(0, count("login_attempt") + count("login_failure_history"));
    }

    @Test
    void passwordEventsAreStoredByKind() {
        // One call per kind, all for user 1, in the order the assertion reads them back by id.
        passwordAdmissionService.admit(new PasswordAdmission(1));
        passwordResettingService.reset(new PasswordResetting(1));
        passwordUpdatingService.update(new PasswordUpdating(1));

        assertEquals(List.of("1:ADMISSION", "1:RESETTING", "1:UPDATING"), jdbc.queryForList(
                "SELECT user_id || ':' || event_type FROM user_password_change_event ORDER BY id", String.class));
    }

    /**
     * The table name is concatenated into the SQL, and the callers pass only literal table names.
     */
    private int count(String table) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
    }
}
