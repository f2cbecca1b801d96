package jp.solnelio.service.detailentry;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.detailentry.DetailEntryList;
import jp.solnelio.model.detailentry.search.criteria.DetailEntryCriteria;
import jp.solnelio.model.detailentry.search.criteria.condition.hiring.SectionToHire;
import jp.solnelio.model.primitive.page.Page;

/**
 * Service for searching detail entries page by page, with each listing logged against the caller's
 * access.
 */
public interface SearchDetailEntryService {

    /**
     * Returns the {@code DetailEntryList} as a prototype object.
     *
     * @return the {@code DetailEntryList}
     */
    DetailEntryList prototype();

    /**
     * Returns the {@code DetailEntryList} matching a detail entry criteria on a page.
     *
     *@param criteria a detail entry criteria.
     *@param page a {@code Page}.
     *@param access an {@code Access}.
     *
     * @return the {@code DetailEntryList}
     */
    DetailEntryList listBy(DetailEntryCriteria criteria, Page page, Access access);

    /**
     * Returns the {@code SectionToHire} by a detail entry criteria.
     *
     *@param criteria a detail entry criteria.
     *
     * @return the {@code SectionToHire}
     */
    SectionToHire selectedSectionToHireBy(DetailEntryCriteria criteria);

}
