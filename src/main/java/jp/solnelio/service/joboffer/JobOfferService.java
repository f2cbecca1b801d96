/*
 * Declares the operations for updating one job offer and listing job offers by workplace.
 */
package jp.solnelio.service.joboffer;

import jp.solnelio.model.joboffer.JobOffer;
import jp.solnelio.model.joboffer.JobOfferList;

public interface JobOfferService {
	void modify(JobOffer jobOffer);

	JobOfferList listByWorkplaceId(Integer workplaceId);
}
