/*
 * Kinds of entry operations recorded in the log, stored by their enum name.
 */
package jp.solnelio.model.personalinformation.operationallog.operation;

/**
 * 個人情報の操作種別.
 */
public enum OperationType {
    ENTRY_LIST,
    ENTRY_EXPORT,
    ENTRY_DELETE
}
