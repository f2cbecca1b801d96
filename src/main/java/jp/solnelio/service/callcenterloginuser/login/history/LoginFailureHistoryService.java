package jp.solnelio.service.callcenterloginuser.login.history;

/**
 * Records a failed login, as a failure or an attempt, depending on the login user ID.
 */
public interface LoginFailureHistoryService {

	/**
	 * ログイン失敗履歴登録
	 * @param loginUserId ログインユーザID
	 * @param forbiddenKbn ログイン禁止区分
	 */
	void registerHistory( String loginUserId, String forbiddenKbn );

}
