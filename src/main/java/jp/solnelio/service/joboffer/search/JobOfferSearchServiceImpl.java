/*
 * Delegates searches to the search repository. The sorting variant writes the sort into the
 * criteria first and then runs the same query.
 */
package jp.solnelio.service.joboffer.search;

import jp.solnelio.model.joboffer.JobOfferList;
import jp.solnelio.model.joboffersearch.JobOfferSearchRepository;
import jp.solnelio.model.joboffersearch.criteria.JobOfferCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jobOfferSearchService")
public class JobOfferSearchServiceImpl implements JobOfferSearchService {

	@Autowired
	private JobOfferSearchRepository repository;

	@Override
	public JobOfferList listOfCriteria(JobOfferCriteria criteria) {
		return repository.listOfCriteria(criteria);
	}

	@Override
	public JobOfferList listOfCriteriaSort(JobOfferCriteria criteria, String sort) {
		// This writes into the caller's criteria object, so the new sort stays set after the call.
		// getSort() must return a non-null object or this line throws.
		criteria.getSort().setSort(sort);
		return repository.listOfCriteria(criteria);
	}

}
