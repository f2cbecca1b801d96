/*
 * Marks one interview closed by passing its id and the CLOSED status to the repository in a single
 * update.
 */
package jp.solnelio.service.interviewschedule.postingstatus;

import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interview.OpenStatus;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewCloseService")
public class InterviewCloseService {
	@Autowired
	InterviewRepository interviewRepository;
	
	/**
	 * The id goes to the update unchecked, with no lookup of the interview first.
	 */
	public void close(Long id) {
		interviewRepository.updateStatus(id, OpenStatus.CLOSED);
	}
}
