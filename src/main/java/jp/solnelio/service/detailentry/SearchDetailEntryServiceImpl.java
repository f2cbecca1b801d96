/*
 * Runs detail entry searches through DetailEntrySearch and logs each listing with the given Access
 * and the number of entries returned. Also returns the section to hire selected in a criteria, and
 * supplies an empty list as a prototype without searching.
 */
package jp.solnelio.service.detailentry;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.detailentry.DetailEntryList;
import jp.solnelio.model.detailentry.search.DetailEntrySearch;
import jp.solnelio.model.detailentry.search.criteria.DetailEntryCriteria;
import jp.solnelio.model.detailentry.search.criteria.condition.hiring.SectionToHire;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.primitive.page.Page;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryListLoggingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("searchDetailEntryService")
public class SearchDetailEntryServiceImpl implements SearchDetailEntryService {

    @Autowired
    private DetailEntrySearch entrySearch;

    @Autowired
    private CandidateRepository candidateRepository;

    @Autowired
    private EntryListLoggingService listLoggingService;

    @Override
    public DetailEntryList prototype() {
        return new DetailEntryList();
    }

    @Override
    public DetailEntryList listBy(final DetailEntryCriteria criteria, final Page page, final Access access) {
        // Searching comes first because the count logged below is the size of the list this call
        // returned, for example 20 logged when 20 entries come back.
        DetailEntryList list = entrySearch.listOfCriteria(criteria, page);
        listLoggingService.logging(access, list.size());
        return list;
    }

    @Override
    public SectionToHire selectedSectionToHireBy(final DetailEntryCriteria criteria) {
        // This is passed straight through to the search, and unlike listBy, nothing is logged.
        return entrySearch.selectedSectionToHireBy(criteria);
    }

}
