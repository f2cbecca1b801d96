package jp.solnelio.model.messageboard;

/**
 * 求職者への新着メッセージの通知方法.
 */
public enum NotificationMethodType {
    /**
     * Names are stored as text and read back with valueOf, so renaming a constant breaks stored
     * rows.
     */
    MAIL,
    /** 携帯電話番号が必要 */
    SMS,
    /** LINE IDが必要 */
    LINE_NOTIFY
}
