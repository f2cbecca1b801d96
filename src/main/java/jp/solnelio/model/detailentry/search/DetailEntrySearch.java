/*
 * Searches candidates by optional name and section filters and returns one page of entry details.
 * listOfCriteria first selects matching candidate ids with LIMIT and OFFSET, then loads each
 * through DetailEntryRepository. selectedSectionToHireBy resolves the section chosen in the
 * criteria.
 */
package jp.solnelio.model.detailentry.search;

import java.util.ArrayList;
import java.util.List;

import jp.solnelio.model.detailentry.DetailEntryList;
import jp.solnelio.model.detailentry.DetailEntryRepository;
import jp.solnelio.model.detailentry.search.criteria.DetailEntryCriteria;
import jp.solnelio.model.detailentry.search.criteria.condition.hiring.SectionToHire;
import jp.solnelio.model.primitive.page.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * エントリー詳細の検索.
 */
@Repository
public class DetailEntrySearch {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private DetailEntryRepository detailEntryRepository;

    /** 条件に合うエントリー詳細の1ページ分. */
    public DetailEntryList listOfCriteria(DetailEntryCriteria criteria, Page page) {
        // WHERE 1 = 1 lets each optional filter start with AND.
        StringBuilder sql = new StringBuilder("SELECT id FROM candidate WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (criteria.name() != null) {
            sql.append(" AND name LIKE ?");
            // Partial match: a name of abc is bound as %abc%.
            args.add("%" + criteria.name() + "%");
        }
        if (criteria.sectionToHireId() != null) {
            sql.append(" AND section_to_hire_id = ?");
            args.add(criteria.sectionToHireId());
        }
        // The page parameters are added last so their order matches the LIMIT ? OFFSET ?
        // placeholders.
        sql.append(" ORDER BY id LIMIT ? OFFSET ?");
        args.add(page.limit());
        args.add(page.offset());
        List<Integer> ids = jdbcTemplate.queryForList(sql.toString(), Integer.class, args.toArray());
        // Each id costs one more query, and the result keeps the id order of the first query.
        return new DetailEntryList(ids.stream().map(detailEntryRepository::findByCandidateId).toList());
    }

    /** 条件で選んだ求人。選んでいなければnull. */
    public SectionToHire selectedSectionToHireBy(DetailEntryCriteria criteria) {
        if (criteria.sectionToHireId() == null) {
            return null;
        }
        // query plus an isEmpty check returns null for an unknown id, instead of the exception
        // queryForObject would throw.
        List<SectionToHire> list = jdbcTemplate.query("SELECT id, name FROM section_to_hire WHERE id = ?",
                (rs, i) -> new SectionToHire(rs.getInt("id"), rs.getString("name")), criteria.sectionToHireId());
        return list.isEmpty() ? null : list.get(0);
    }
}
