/*
 * Passes each job offer call straight to the injected repository, adding no checks or changes of
 * its own.
 */
package jp.solnelio.service.joboffer;

import jp.solnelio.model.joboffer.JobOffer;
import jp.solnelio.model.joboffer.JobOfferList;
import jp.solnelio.model.joboffer.JobOfferRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JobOfferServiceImpl implements JobOfferService {

	@Autowired
	private JobOfferRepository jobOfferRepository;

	@Override
	public void modify(final JobOffer jobOffer) {
		// Whatever validation or not-found handling a modify needs rests with the repository.
		jobOfferRepository.modify(jobOffer);
	}

	@Override
	public JobOfferList listByWorkplaceId(final Integer workplaceId) {
		return jobOfferRepository.listByWorkplaceId(workplaceId);
	}
}
