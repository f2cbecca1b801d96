/*
 * Holds the logged-in user per thread in a ThreadLocal. getLoginUser returns null on a thread
 * where setLoginUser was never called, and the value stays on the thread until it is set again.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * ログイン中のユーザを保持します.
 *
 * ログイン処理(またはテスト)が {@link #setLoginUser(LoginEventUser)} で設定します。
 */
public class LoginEventUserHelper {

    private static final ThreadLocal<LoginEventUser> LOGIN_USER = new ThreadLocal<>();

    private LoginEventUserHelper() {
    }

    public static LoginEventUser getLoginUser() {
        return LOGIN_USER.get();
    }

    public static void setLoginUser(LoginEventUser loginUser) {
        LOGIN_USER.set(loginUser);
    }
}
