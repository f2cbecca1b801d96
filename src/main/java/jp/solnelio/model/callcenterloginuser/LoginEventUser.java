/*
 * Immutable call-center user holding an id, name, account, password and mail address.
 * LoginCallcenterUserRepository changes a value by building a new instance rather than mutating
 * this one.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * コールセンターのログインユーザ.
 */
public class LoginEventUser {

    private final Integer id;
    private final PersonName personName;
    private final Account account;
    private final String password;
    private final String mailAddress;

    public LoginEventUser(Integer id, PersonName personName, Account account, String password, String mailAddress) {
        this.id = id;
        this.personName = personName;
        this.account = account;
        this.password = password;
        this.mailAddress = mailAddress;
    }

    public Integer id() {
        return id;
    }

    public PersonName personName() {
        return personName;
    }

    /**
     * Uses get-style naming, unlike the other accessors, and returns the same Account passed in.
     */
    public Account getAccount() {
        return account;
    }

    public String password() {
        return password;
    }

    public String mailAddress() {
        return mailAddress;
    }
}
