package jp.solnelio.service.sectiontohireschedule.noticemail.modify;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule change notice for one section.
 */
public interface SectionToHireScheduleModifyNotificationMailSendService {

	/**
	 * The section supplies only its id; the parameters become part of the change notice.
	 */
	void send(SectionToHire sectionToHire, Map<String, String> parameters);

}
