/*
 * Spring component that builds PersonalInformationOperationalLog instances, giving code outside
 * the package access to the package-private constructor.
 */
package jp.solnelio.model.personalinformation.operationallog;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.personalinformation.operationallog.accessuser.Role;
import jp.solnelio.model.personalinformation.operationallog.operation.OperationType;

import org.springframework.stereotype.Component;

/**
 * 個人情報操作ログのファクトリ.
 */
@Component
public class PersonalInformationOperationalLogFactory {

    /**
     * Passes every argument through unchanged; no field is checked or defaulted.
     */
    public PersonalInformationOperationalLog create(Integer userId, String userName, Role role, Access access,
            OperationType operationType, Integer entryId) {
        return new PersonalInformationOperationalLog(userId, userName, role, access, operationType, entryId);
    }
}
