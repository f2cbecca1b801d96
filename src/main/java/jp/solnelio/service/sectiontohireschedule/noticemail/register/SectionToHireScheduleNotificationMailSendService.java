package jp.solnelio.service.sectiontohireschedule.noticemail.register;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule registration notice for one section.
 */
public interface SectionToHireScheduleNotificationMailSendService {

	/**
	 * The section supplies only its id; the parameters go into the registration notice.
	 */
	void send(SectionToHire sectionToHire, Map<String, String> parameters);

}
