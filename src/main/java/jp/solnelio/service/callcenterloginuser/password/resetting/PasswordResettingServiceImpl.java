/*
 * Resets a password by handing the PasswordResetting unchanged to the password-change event
 * repository. The approval and update services use the same repository type, and each calls its
 * own event method on it.
 */
package jp.solnelio.service.callcenterloginuser.password.resetting;

import jp.solnelio.model.callcenterloginuser.password.event.UserPasswordChangeEventRepository;
import jp.solnelio.model.callcenterloginuser.password.resetting.PasswordResetting;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("passwordResettingService")
public class PasswordResettingServiceImpl implements PasswordResettingService {

	/** パスワード変更リポジトリ*/
	@Autowired
	private UserPasswordChangeEventRepository userPasswordChangeEventRepository;

	@Override
	public void reset( PasswordResetting passwordResetting ) {
		// パスワードリセット
		this.userPasswordChangeEventRepository.passwordResettingEvent( passwordResetting );
	}

}
