/*
 * Immutable holder of the Role attached to an account.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * アカウントの資格情報.
 */
public class Credential {

    private final Role role;

    public Credential(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
