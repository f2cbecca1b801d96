package jp.solnelio.service.sectiontohireschedule.noticemail.modify;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule change notice for one entry.
 */
public interface SectionToHireScheduleModifyNotificationMailSendService {

	/**
	 * The entry supplies only its id; listPatternUrl becomes part of the change notice.
	 */
	void send(SectionToHire entry, Map<String, String> listPatternUrl);

}
