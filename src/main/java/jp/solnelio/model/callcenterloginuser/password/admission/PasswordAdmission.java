/*
 * Immutable event value carrying a user id; UserPasswordChangeEventRepository records it as an
 * ADMISSION event.
 */
package jp.solnelio.model.callcenterloginuser.password.admission;

/**
 * パスワード承認.
 */
public class PasswordAdmission {

    private final Integer userId;

    public PasswordAdmission(Integer userId) {
        this.userId = userId;
    }

    public Integer userId() {
        return userId;
    }
}
