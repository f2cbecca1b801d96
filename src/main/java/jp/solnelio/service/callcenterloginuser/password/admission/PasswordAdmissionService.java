/*
 * Declares the single password approval operation, which takes a PasswordAdmission value and
 * returns nothing.
 */
package jp.solnelio.service.callcenterloginuser.password.admission;

import jp.solnelio.model.callcenterloginuser.password.admission.PasswordAdmission;

public interface PasswordAdmissionService {

	/**
	 * パスワード承認
	 * @param passwordAdmission
	 */
	void admit( PasswordAdmission passwordAdmission );

}
