/*
 * Builds entry details from CandidateRepository.findById and finds similar entries, meaning other
 * candidates with the same name and mail address. The shop variant copies the candidate without
 * mail addresses. The similar-entry queries share one SQL fragment, so the count and the paged
 * list agree.
 */
package jp.solnelio.model.detailentry;

import java.util.List;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.primitive.page.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * エントリー詳細のリポジトリ.
 */
@Repository
public class DetailEntryRepository {

    /**
     * Self-join on equal name and mail_address with a different id. SQL equality never matches
     * NULL, so a candidate without a mail address has no similar entries. If candidates 3, 7 and 9
     * share both values, id 7 yields 3 and 9.
     */
    private static final String SIMILAR = " FROM candidate c JOIN candidate o ON o.name = c.name"
            + " AND o.mail_address = c.mail_address AND o.id <> c.id WHERE c.id = ?";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private CandidateRepository candidateRepository;

    /** 求職者のエントリー詳細。なければnull. */
    public DetailEntry findByCandidateId(Integer candidateId) {
        Candidate candidate = candidateRepository.findById(candidateId);
        return candidate == null ? null : new DetailEntry(candidate);
    }

    /** 店舗向けのエントリー詳細(店舗には求職者のメールアドレスを見せません)。なければnull. */
    public DetailEntry findShopDetailByCandidateId(Integer candidateId) {
        Candidate candidate = candidateRepository.findById(candidateId);
        if (candidate == null) {
            return null;
        }
        // Copies every field except the two mail addresses, which become null. !hasNotFreeForm()
        // restores the original freeForm flag.
        return new DetailEntry(new Candidate(candidate.id(), candidate.name(), null, null, candidate.hiringStatus(),
                candidate.comment(), !candidate.hasNotFreeForm(), candidate.interviewDateTimeAdjusted()));
    }

    public Integer findSimilarEntryCountByCandidateId(Integer candidateId) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*)" + SIMILAR, Integer.class, candidateId);
    }

    public SimilarEntryList findSimilarEntryListByCandidateId(Integer candidateId, Page page) {
        // Pages the similar ids in o.id order, then loads each one through findByCandidateId,
        // which costs one candidate query per id.
        List<Integer> ids = jdbcTemplate.queryForList("SELECT o.id" + SIMILAR + " ORDER BY o.id LIMIT ? OFFSET ?",
                Integer.class, candidateId, page.limit(), page.offset());
        return new SimilarEntryList(ids.stream().map(this::findByCandidateId).toList());
    }
}
