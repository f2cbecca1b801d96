/*
 * Declares the single password reset operation, which takes a PasswordResetting value and returns
 * nothing.
 */
package jp.solnelio.service.callcenterloginuser.password.resetting;

import jp.solnelio.model.callcenterloginuser.password.resetting.PasswordResetting;

public interface PasswordResettingService {

	/**
	 * パスワードリセット
	 * @param passwordResetting
	 */
	void reset( PasswordResetting passwordResetting );

}
