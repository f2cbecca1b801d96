/*
 * Tests that the three entry logging services each write one operational log row. Each row carries
 * the logged-in user's id, name and role, the access channel, an operation type and the entry id.
 * A role the services don't recognise is refused before anything is stored. Each test installs a
 * login user first, and the class-level transaction undoes the rows afterwards.
 */
package jp.solnelio.service.personalinformation.operationallog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import jp.solnelio.AppConfig;
import jp.solnelio.model.access.Access;
import jp.solnelio.model.callcenterloginuser.Account;
import jp.solnelio.model.callcenterloginuser.Credential;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.callcenterloginuser.PersonName;
import jp.solnelio.model.callcenterloginuser.Role;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryDeleteLoggingService;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryExportLoggingService;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryListLoggingService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

@SpringJUnitConfig(AppConfig.class)
@Transactional
class OperationalLoggingTest {

    @Autowired
    private EntryListLoggingService listLogging;

    @Autowired
    private EntryExportLoggingService exportLogging;

    @Autowired
    private EntryDeleteLoggingService deleteLogging;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds the same user with id 1 every time, so the two tests differ only in the role type.
     */
    private void login(String roleType) {
        LoginEventUserHelper.setLoginUser(new LoginEventUser(1, new PersonName("山田 花子"),
                new Account(new Credential(new Role(roleType))), "secret01", "operator01@solnelio.example"));
    }

    @Test
    void eachOperationIsLoggedWithTheLoginUser() {
        login("CALLCENTER");

        listLogging.logging(new Access("PC"), 31);
        exportLogging.logging(new Access("PC"), 32);
        deleteLogging.logging(new Access("SP"), 33);

        // Rows are joined with ':' and read in id order, so this list also checks that the rows
        // were stored in call order; for example, the third row pairs access SP with ENTRY_DELETE
        // and entry 33.
        assertEquals(List.of("1:山田 花子:CALLCENTER:PC:ENTRY_LIST:31", "1:山田 花子:CALLCENTER:PC:ENTRY_EXPORT:32",
                "1:山田 花子:CALLCENTER:SP:ENTRY_DELETE:33"), jdbc.queryForList(
                "SELECT user_id || ':' || user_name || ':' || role || ':' || access || ':' || operation_type || ':' || entry_id"
                        + " FROM personal_information_operational_log ORDER BY id", String.class));
    }

    @Test
    void unknownRoleIsRefusedAndNothingIsLogged() {
        login("GUEST");

        // The count is read inside the same transaction, so zero shows that the refusal comes
        // before any insert.
        assertThrows(IllegalArgumentException.class, () -> exportLogging.logging(new Access("PC"), 32));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM personal_information_operational_log", Integer.class));
    }
}
