package jp.solnelio.service.sectiontohireschedule.noticemail.delete;

import java.util.Map;

import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * Sends the interview schedule deletion notice for one section; declared separately from the change
 * and registration services even though the signature is the same.
 */
public interface SectionToHireScheduleDeleteNotificationMailSendService {

	/**
	 * The parameters are handed unchanged into the message built from the deletion template; the
	 * section is read only for its id.
	 */
	void send(SectionToHire sectionToHire, Map<String, String> parameters);

}
