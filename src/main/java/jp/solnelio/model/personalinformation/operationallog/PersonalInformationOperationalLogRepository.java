/*
 * Writes personal information operation logs as rows of personal_information_operational_log with
 * JdbcTemplate.
 */
package jp.solnelio.model.personalinformation.operationallog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 個人情報操作ログのリポジトリ.
 */
@Repository
public class PersonalInformationOperationalLogRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** コールセンターのエントリー操作ログを保存します。 */
    public void registerForEntryCallcenter(PersonalInformationOperationalLog log) {
        // Enums are stored by name and access by its value(); logged_at comes from the database's
        // CURRENT_TIMESTAMP, not from the application clock. Role, access and operation type must
        // be non-null, or the calls on them throw NullPointerException.
        jdbcTemplate.update("INSERT INTO personal_information_operational_log"
                + " (user_id, user_name, role, access, operation_type, entry_id, logged_at)"
                + " VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                log.userId(), log.userName(), log.role().name(), log.access().value(),
                log.operationType().name(), log.entryId());
    }
}
