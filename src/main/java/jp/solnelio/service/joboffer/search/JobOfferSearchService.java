/*
 * Declares job offer searches by criteria, with or without a caller-supplied sort.
 */
package jp.solnelio.service.joboffer.search;

import jp.solnelio.model.joboffer.JobOfferList;
import jp.solnelio.model.joboffersearch.criteria.JobOfferCriteria;

public interface JobOfferSearchService {
	JobOfferList listOfCriteria(JobOfferCriteria criteria);

	JobOfferList listOfCriteriaSort(JobOfferCriteria criteria, String sort);
}
