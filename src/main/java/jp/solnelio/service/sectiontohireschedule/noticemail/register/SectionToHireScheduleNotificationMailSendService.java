package jp.solnelio.service.sectiontohireschedule.noticemail.register;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule registration notice for one entry.
 */
public interface SectionToHireScheduleNotificationMailSendService {

	/**
	 * The entry supplies only its id; listPatternUrl goes into the registration notice.
	 */
	void send(SectionToHire entry, Map<String, String> listPatternUrl);

}
