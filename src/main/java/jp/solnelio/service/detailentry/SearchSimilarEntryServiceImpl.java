/*
 * Looks up entries similar to a given candidate's entry, either as one page of results or as a
 * count, both straight from DetailEntryRepository.
 */
package jp.solnelio.service.detailentry;

import jp.solnelio.model.detailentry.DetailEntryRepository;
import jp.solnelio.model.detailentry.SimilarEntryList;
import jp.solnelio.model.primitive.page.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("searchSimilarDetailEntryService")
public class SearchSimilarEntryServiceImpl implements SearchSimilarEntryService {

    @Autowired
    private DetailEntryRepository detailEntryRepository;

    @Override
    public SimilarEntryList findSimilarEntryList(final Integer candidateId, final Integer pageNo) {
        // Only the page number comes from the caller; the other two Page arguments are fixed here,
        // so changing them changes every similar-entry listing.
        Page page = new Page(pageNo, 10, 5);
        return detailEntryRepository.findSimilarEntryListByCandidateId(candidateId, page);
    }

    @Override
    public Integer findSimilarEntryCount(final Integer candidateId) {
        // No Page is built for the count, so it does not depend on any page number.
        return detailEntryRepository.findSimilarEntryCountByCandidateId(candidateId);
    }

}
