/*
 * Roles recorded for a user who accessed personal information; the log stores them by enum name.
 */
package jp.solnelio.model.personalinformation.operationallog.accessuser;

/**
 * 個人情報にアクセスしたユーザのロール.
 */
public enum Role {
    CALLCENTER,
    SUPERVISOR
}
