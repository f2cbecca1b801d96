/*
 * Records a failed login. A blank login ID is ignored. A login ID that resolves to a user ID is
 * written to the failure history under that ID. Any other ID is written to the attempt history
 * together with its forbiddenKbn value.
 */
package jp.solnelio.service.callcenterloginuser.login.history;

import jp.solnelio.model.callcenterloginuser.history.LoginFailureHistoryRepository;
import jp.solnelio.model.callcenterloginuser.login.lock.LoginAttemptRepository;
import jp.solnelio.model.callcenterloginuser.login.lock.LoginFailureRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loginFailureHistoryService")
public class LoginFailureHistoryServiceImpl implements LoginFailureHistoryService {

	/** ログイン失敗用リポジトリ*/
	@Autowired
	private LoginFailureRepository loginFailureRepository;

	/** ログイン失敗履歴用リポジトリ*/
	@Autowired
	private LoginFailureHistoryRepository loginFailureHistoryRepository;

	/** ログイン試行履歴用リポジトリ*/
	@Autowired
	private LoginAttemptRepository loginAttemptRepository;

	@Override
	public void registerHistory( String loginUserId, String forbiddenKbn ) {
		// Null or empty IDs return before any repository is touched, so nothing at all is recorded
		// for them.
		if( loginUserId == null || loginUserId.isEmpty() ) {
			return;
		}

		/** ログインユーザIDからユーザIDを取得*/
		Integer userId = loginFailureRepository.findUserIdByLoginUserId( loginUserId );
		// forbiddenKbn is passed on only in the else branch; when a user ID is found, it is
		// dropped.
		if( userId != null ) {
			/** ユーザIDがあれば、ログイン失敗履歴に登録*/
			loginFailureHistoryRepository.registerLoginFailureHistory( userId );
		} else {
			/** ユーザIDがなければ、ログイン試行履歴に登録*/
			loginAttemptRepository.registerLoginAttemptHistory( loginUserId, forbiddenKbn );
		}
	}

}
