/*
 * Immutable wrapper giving access to a login user's Credential, which in turn carries the Role.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * ログインユーザのアカウント.
 */
public class Account {

    private final Credential credential;

    public Account(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
