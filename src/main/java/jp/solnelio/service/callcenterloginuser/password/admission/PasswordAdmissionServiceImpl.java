/*
 * Approves a password by passing the PasswordAdmission straight to the password-change event
 * repository. The service adds no checks and returns nothing, so any outcome or failure comes only
 * from that repository.
 */
package jp.solnelio.service.callcenterloginuser.password.admission;

import jp.solnelio.model.callcenterloginuser.password.admission.PasswordAdmission;
import jp.solnelio.model.callcenterloginuser.password.event.UserPasswordChangeEventRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("passwordAdmissionService")
public class PasswordAdmissionServiceImpl implements PasswordAdmissionService {

	/** パスワード変更リポジトリ*/
	@Autowired
	private UserPasswordChangeEventRepository userPasswordChangeEventRepository;

	@Override
	public void admit( PasswordAdmission passwordAdmission ) {
		// パスワード承認
		this.userPasswordChangeEventRepository.passwordAdmittingEvent( passwordAdmission );
	}

}
