/*
 * Logs who performed which operation on which entry. logging builds a log through
 * createOperationalLog and then passes it to the repository's callcenter-entry registration. The
 * acting user is not a parameter: it is read from LoginEventUserHelper when the call happens, so
 * callers supply only access, operation type and entry id.
 */
package jp.solnelio.service.personalinformation.operationallog;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.personalinformation.operationallog.PersonalInformationOperationalLog;
import jp.solnelio.model.personalinformation.operationallog.PersonalInformationOperationalLogFactory;
import jp.solnelio.model.personalinformation.operationallog.PersonalInformationOperationalLogRepository;
import jp.solnelio.model.personalinformation.operationallog.accessuser.Role;
import jp.solnelio.model.personalinformation.operationallog.operation.OperationType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("personalInformationOperationalLoggingService")
public class PersonalInformationOperationLoggingServiceImpl implements PersonalInformationOperationLoggingService {
	
	/**
	 * Stores the built logs; only its callcenter-entry registration is used here.
	 */
	@Autowired
	private PersonalInformationOperationalLogRepository repository;

	@Autowired
	private PersonalInformationOperationalLogFactory factory;

	public void logging(Access access, OperationType operationType, Integer entryId) {
		
		// The log must be fully built before it is registered; if the user lookup or role mapping
		// throws, nothing is registered.
		PersonalInformationOperationalLog newlog = createOperationalLog(access, operationType, entryId);
		repository.registerForEntryCallcenter(newlog);
	}
	
	
	private PersonalInformationOperationalLog createOperationalLog(Access access, OperationType operationType, Integer entryId) {

		// The user is looked up here, so the log records whoever is logged in when logging runs.
		LoginEventUser user = LoginEventUserHelper.getLoginUser();

		// TODO Roleの型が2つあるので今度片付けましょう
		Role role = Role.valueOf(user.getAccount().getCredential().getRole().getType());

		return factory.create(user.id(),
				              user.personName().value(),
				              role,
				              access,
				              operationType,
				              entryId);
	}

}
