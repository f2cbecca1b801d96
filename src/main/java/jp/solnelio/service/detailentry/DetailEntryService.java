package jp.solnelio.service.detailentry;

import java.util.Set;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.detailentry.DetailEntry;

/**
 * Service for a candidate's detail entry: loading it with its comments, media information and
 * questionnaire, editing the hiring comment, and removing entries with a deletion log.
 */
public interface DetailEntryService {

    /**
     * Returns the {@code DetailEntry}
     *
     * @param candidateId a candidate's id.
     * @return the {@code DetailEntry}
     */
    DetailEntry findByCandidateId(Integer candidateId);

    /**
     * Modify a candidate's hiring comment.
     *
     * @param entry a detail entry.
     */
    void modifyHiringComment(DetailEntry entry);

    /**
     * Removes a collection of details entries and logs the deletion.
     *
     * @param candidateIds the ids of the candidates to remove
     * @param access an {@code Access}.
     */
    void removeByCandidateIds(Set<Integer> candidateIds, Access access);

    /**
     * Returns the shop candidate's {@code DetailEntry}
     *
     * @param candidateId a candidate's id.
     * @return the {@code DetailEntry}
     */
    DetailEntry findShopDetailByCandidateId(Integer candidateId);

}
