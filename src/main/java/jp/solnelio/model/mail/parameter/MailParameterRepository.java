/*
 * Reads single values used to fill mail templates; here, the name of a hiring section looked up by
 * its id.
 */
package jp.solnelio.model.mail.parameter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * メールパラメータのリポジトリ.
 */
@Repository
public class MailParameterRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 宛先店舗の名称 */
    public String recipientNameBySectionToHireId(Integer sectionToHireId) {
        // queryForObject throws when no section has the id.
        return jdbcTemplate.queryForObject("SELECT name FROM section_to_hire WHERE id = ?", String.class, sectionToHireId);
    }
}
