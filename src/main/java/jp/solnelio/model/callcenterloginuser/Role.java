/*
 * Immutable holder of a role type string, kept as given and returned by getType.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * アカウントのロール.
 *
 * 種別は操作ログのロール(accessuser.Role)の定数名と対応します。
 */
public class Role {

    private final String type;

    public Role(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
