/*
 * Turns a boolean into a posting open or close call, then records on the job offer that it was
 * updated.
 */
package jp.solnelio.service.joboffer.posting.statuschange;

import jp.solnelio.model.joboffer.JobOfferRepository;
import jp.solnelio.service.joboffer.posting.PostingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("postingStatusChangeService")
public class PostingStatusChangeServiceImpl implements PostingStatusChangeService {

	@Autowired
	private PostingService postingService;

	@Autowired
	private JobOfferRepository jobOfferRepository;

	@Override
	public void change(boolean open, Integer jobOfferId) {

		if (open) {
			postingService.open(jobOfferId);
		} else {
			postingService.close(jobOfferId);
		}

		// Runs after either branch, so the job offer's update time moves on both open and close.
		// If the posting call throws, this step is skipped.
		jobOfferRepository.modifyUpdateAt(jobOfferId);
	}
}
