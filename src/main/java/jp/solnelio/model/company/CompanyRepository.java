/*
 * Loads a company's name by id from the company table.
 */
package jp.solnelio.model.company;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 企業のリポジトリ.
 */
@Repository
public class CompanyRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * queryForObject throws EmptyResultDataAccessException when no company has this id, so this
     * method never returns null.
     */
    public Company findById(Integer id) {
        return jdbcTemplate.queryForObject("SELECT name FROM company WHERE id = ?",
                (rs, i) -> new Company(rs.getString("name")), id);
    }
}
