/*
 * Updates a password by forwarding the PasswordUpdating to the update event method of the
 * password-change event repository. No validation or null check happens here, so any exception
 * from the repository passes to the caller.
 */
package jp.solnelio.service.callcenterloginuser.password.updating;

import jp.solnelio.model.callcenterloginuser.password.event.UserPasswordChangeEventRepository;
import jp.solnelio.model.callcenterloginuser.password.updating.PasswordUpdating;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("passwordUpdatingService")
public class PasswordUpdatingServiceImpl implements PasswordUpdatingService {

	/** パスワード変更リポジトリ*/
	@Autowired
	private UserPasswordChangeEventRepository userPasswordChangeEventRepository;

	@Override
	public void update( PasswordUpdating passwordUpdating ) {
		// パスワード更新
		this.userPasswordChangeEventRepository.passwordUpdatingEvent( passwordUpdating );
	}

}
