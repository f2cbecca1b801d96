package jp.solnelio.service.sectiontohireschedule.noticemail.delete;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule deletion notice for one entry; declared separately from the change
 * and registration services even though the signature is the same.
 */
public interface SectionToHireScheduleDeleteNotificationMailSendService {

	/**
	 * listPatternUrl is handed unchanged into the message built from the deletion template; entry
	 * is read only for its id.
	 */
	void send(SectionToHire entry, Map<String, String> listPatternUrl);

}
