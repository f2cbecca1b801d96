/*
 * Declares the single password update operation, which takes a PasswordUpdating value and returns
 * nothing.
 */
package jp.solnelio.service.callcenterloginuser.password.updating;

import jp.solnelio.model.callcenterloginuser.password.updating.PasswordUpdating;

public interface PasswordUpdatingService {

	/**
	 * パスワード更新
	 * @param passwordUpdating
	 */
	void update( PasswordUpdating passwordUpdating );

}
