package jp.solnelio.model.messageboard.message;

/**
 * メッセージの送り手.
 */
public enum SenderType {
    /** 採用担当者 */
    RECRUITER,
    /** システム(自動送信) */
    SYSTEM,
    /** 求職者 */
    CANDIDATE
}
