/*
 * Searches job offers whose title contains the criteria keyword and returns them in the criteria's
 * sort order. It reuses the column list and row mapper of JobOfferRepository.
 */
package jp.solnelio.model.joboffersearch;

import jp.solnelio.model.joboffer.JobOfferList;
import jp.solnelio.model.joboffer.JobOfferRepository;
import jp.solnelio.model.joboffersearch.criteria.JobOfferCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 求人案件検索のリポジトリ.
 */
@Repository
public class JobOfferSearchRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 条件に合う案件を条件の並び順で返します。 */
    public JobOfferList listOfCriteria(JobOfferCriteria criteria) {
        // A null keyword becomes the empty string, so the bind parameter is never null.
        String keyword = criteria.keyword() == null ? "" : criteria.keyword();
        // Only the ORDER BY text is concatenated, and it comes from Sort's fixed choices. The
        // keyword is bound as a parameter.
        return new JobOfferList(jdbcTemplate.query(JobOfferRepository.COLUMNS
                + " WHERE LOCATE(?, title) > 0 ORDER BY " + criteria.getSort().orderBy(),
                JobOfferRepository.MAPPER, keyword));
    }
}
