/*
 * Marks one interview open by passing its id and the OPEN status to the repository, the same way
 * the close service sets CLOSED.
 */
package jp.solnelio.service.interviewschedule.postingstatus;

import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interview.OpenStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewOpenService")
public class InterviewOpenService {
	/**
	 * Spring injects this repository, and it is the only state the service holds.
	 */
	@Autowired
	InterviewRepository interviewRepository;
	
	public void open(Long id) {
		interviewRepository.updateStatus(id, OpenStatus.OPEN);
	}
}
