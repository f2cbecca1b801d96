/*
 * Contract for logging one operation of a given type on an entry, together with its access medium.
 */
package jp.solnelio.service.personalinformation.operationallog;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.personalinformation.operationallog.operation.OperationType;

public interface PersonalInformationOperationLoggingService {
    public void logging(Access access, OperationType operationType, Integer entryId);
}
