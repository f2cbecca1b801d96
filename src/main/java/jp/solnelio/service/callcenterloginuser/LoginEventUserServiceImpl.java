/*
 * Implements the login user service by handing each call straight to the repository, with no
 * checks or changes of its own; Spring registers it under a fixed bean name.
 */
package jp.solnelio.service.callcenterloginuser;

import jp.solnelio.model.callcenterloginuser.LoginCallcenterUserRepository;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loginEventUserService")
public class LoginEventUserServiceImpl implements LoginEventUserService {

	/** ログインユーザリポジトリ*/
	@Autowired
	private LoginCallcenterUserRepository loginEventUserRepository;

	@Override
	public LoginEventUser reloadPassword( LoginEventUser loginUser ) {
		// Returns the repository's result as is, so a null from it reaches the caller unchanged.
		return loginEventUserRepository.reloadPassword( loginUser );
	}

	@Override
	public LoginEventUser reloadMailAddress( LoginEventUser loginUser ) {
		return loginEventUserRepository.reloadMailAddress( loginUser );
	}

}
