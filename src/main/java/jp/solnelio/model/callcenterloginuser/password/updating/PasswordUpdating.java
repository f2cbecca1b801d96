/*
 * Immutable event value carrying a user id, recorded as an UPDATING event.
 */
package jp.solnelio.model.callcenterloginuser.password.updating;

/**
 * パスワード更新.
 */
public class PasswordUpdating {

    private final Integer userId;

    public PasswordUpdating(Integer userId) {
        this.userId = userId;
    }

    public Integer userId() {
        return userId;
    }
}
