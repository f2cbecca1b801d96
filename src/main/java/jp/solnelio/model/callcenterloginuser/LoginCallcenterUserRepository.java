/*
 * Rereads single columns of a call-center user row and returns a new LoginEventUser with just that
 * value replaced. The user passed in is left untouched, since LoginEventUser has only final
 * fields.
 */
package jp.solnelio.model.callcenterloginuser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * コールセンターログインユーザのリポジトリ.
 */
@Repository
public class LoginCallcenterUserRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 保存されているパスワードを読み直したユーザを返します。 */
    public LoginEventUser reloadPassword(LoginEventUser user) {
        // queryForObject throws if no row has this id. All other fields are copied from the given
        // user.
        String password = jdbcTemplate.queryForObject(
                "SELECT password FROM call_center_login_user WHERE id = ?", String.class, user.id());
        return new LoginEventUser(user.id(), user.personName(), user.getAccount(), password, user.mailAddress());
    }

    /** 保存されているメールアドレスを読み直したユーザを返します。 */
    public LoginEventUser reloadMailAddress(LoginEventUser user) {
        // Same copy pattern as reloadPassword, replacing only the mail address.
        String mailAddress = jdbcTemplate.queryForObject(
                "SELECT mail_address FROM call_center_login_user WHERE id = ?", String.class, user.id());
        return new LoginEventUser(user.id(), user.personName(), user.getAccount(), user.password(), mailAddress);
    }

}
