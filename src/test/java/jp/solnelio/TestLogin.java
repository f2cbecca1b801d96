/*
 * Static helper that puts a fixed operator and company 1 into the holders that services read for
 * the current login and company. login must run before any service that needs them, for example
 * from a BeforeEach method.
 */
package jp.solnelio;

import jp.solnelio.model.base.database.RequestCompanyHolder;
import jp.solnelio.model.callcenterloginuser.Account;
import jp.solnelio.model.callcenterloginuser.Credential;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.callcenterloginuser.PersonName;
import jp.solnelio.model.callcenterloginuser.Role;

/**
 * テスト用: data.sql のログインユーザと企業を、Webフィルタと同じく設定します.
 */
public final class TestLogin {

    /**
     * Id 1 is the value the export request tests expect to find stored as login_user_id.
     */
    public static final LoginEventUser OPERATOR = new LoginEventUser(1, new PersonName("山田 花子"),
            new Account(new Credential(new Role("CALLCENTER"))), "secret01", "operator01@solnelio.example");

    private TestLogin() {
    }

    /**
     * Sets both holders; a service reading either before this call gets whatever an earlier test
     * left there.
     */
    public static void login() {
        LoginEventUserHelper.setLoginUser(OPERATOR);
        RequestCompanyHolder.setCompanyId(1);
    }
}
