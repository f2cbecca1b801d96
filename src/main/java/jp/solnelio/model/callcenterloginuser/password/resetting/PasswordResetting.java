/*
 * Immutable event value carrying a user id; UserPasswordChangeEventRepository records it as a
 * RESETTING event.
 */
package jp.solnelio.model.callcenterloginuser.password.resetting;

/**
 * パスワードリセット.
 */
public class PasswordResetting {

    private final Integer userId;

    public PasswordResetting(Integer userId) {
        this.userId = userId;
    }

    public Integer userId() {
        return userId;
    }
}
