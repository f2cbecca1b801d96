/*
 * Reads the web domain of a company.
 */
package jp.solnelio.model.directentry.sectiontohire.joboffer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Webドメインのリポジトリ.
 */
@Repository
public class WebDomainRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public WebDomain findByCompanyId(Integer companyId) {
        // queryForObject throws when the company has no web_domain row or has more than one, so
        // the result is never null.
        return jdbcTemplate.queryForObject("SELECT web_domain FROM web_domain WHERE company_id = ?",
                (rs, i) -> new WebDomain(rs.getString("web_domain")), companyId);
    }
}
