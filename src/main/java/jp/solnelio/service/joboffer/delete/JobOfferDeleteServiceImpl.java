/*
 * Deletes a job offer only after the repository reports that it is not currently being offered.
 */
package jp.solnelio.service.joboffer.delete;

import jp.solnelio.model.joboffer.JobOfferRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jobOfferDeleteService")
public class JobOfferDeleteServiceImpl implements JobOfferDeleteService {

	@Autowired
	JobOfferRepository repository;

	@Override
	public void delete(Integer jobOfferId) {
		// The check must come before delete; an offered job offer causes an IllegalStateException
		// and the repository is not touched.
		if (repository.isOffering(jobOfferId)) {
			throw new IllegalStateException("公開されている案件は削除できません。");
		}
		repository.delete(jobOfferId);
	}

}
