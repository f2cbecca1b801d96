package jp.solnelio.service.detailentry;

import jp.solnelio.model.detailentry.SimilarEntryList;

/**
 * Service that finds entries similar to a given candidate, as a page of results or as a count.
 */
public interface SearchSimilarEntryService {

    /**
     * Returns the similar entries by a requester's candidate id.
     *
     * @param candidateId a candidate's id.
     * @param pageNo a page number.
     * @return the {@code SimilarEntryList}
     */
    SimilarEntryList findSimilarEntryList(Integer candidateId, Integer pageNo);

    /**
     * Returns a {@code Integer} number of similar entries by a requester's candidate id.
     *
     * @param candidateId a candidate's id.
     * @return the {@code Integer} number of similar entries.
     */
    Integer findSimilarEntryCount(Integer candidateId);

}
