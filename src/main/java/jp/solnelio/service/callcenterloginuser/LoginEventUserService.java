/*
 * Declares two operations that each take a login user object and return one.
 */
package jp.solnelio.service.callcenterloginuser;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;

public interface LoginEventUserService {

	LoginEventUser reloadPassword( LoginEventUser user );

	LoginEventUser reloadMailAddress( LoginEventUser user );

}
