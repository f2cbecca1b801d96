/*
 * Immutable record of one personal information operation: who acted (user id, name and role),
 * through which access, which operation, and on which entry. Instances are built by
 * PersonalInformationOperationalLogFactory and written by
 * PersonalInformationOperationalLogRepository, which read the fields through the accessors.
 */
package jp.solnelio.model.personalinformation.operationallog;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.personalinformation.operationallog.accessuser.Role;
import jp.solnelio.model.personalinformation.operationallog.operation.OperationType;

/**
 * 個人情報操作ログ.
 */
public class PersonalInformationOperationalLog {

    private final Integer userId;
    private final String userName;
    private final Role role;
    private final Access access;
    private final OperationType operationType;
    private final Integer entryId;

    /**
     * Package-private, so code outside this package creates logs through the factory.
     */
    PersonalInformationOperationalLog(Integer userId, String userName, Role role, Access access,
            OperationType operationType, Integer entryId) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
        this.access = access;
        this.operationType = operationType;
        this.entryId = entryId;
    }

    public Integer userId() {
        return userId;
    }

    public String userName() {
        return userName;
    }

    public Role role() {
        return role;
    }

    public Access access() {
        return access;
    }

    public OperationType operationType() {
        return operationType;
    }

    public Integer entryId() {
        return entryId;
    }
}
