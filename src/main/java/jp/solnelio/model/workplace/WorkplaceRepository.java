/*
 * Loads a single workplace by id from the workplace table.
 */
package jp.solnelio.model.workplace;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 勤務地のリポジトリ.
 */
@Repository
public class WorkplaceRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public Workplace findById(Integer id) {
        // queryForObject throws when the id has no row, so this never returns null.
        return jdbcTemplate.queryForObject("SELECT id, section_to_hire_id FROM workplace WHERE id = ?",
                (rs, i) -> new Workplace(rs.getInt("id"), rs.getInt("section_to_hire_id")), id);
    }
}
