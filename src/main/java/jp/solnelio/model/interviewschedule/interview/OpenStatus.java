package jp.solnelio.model.interviewschedule.interview;

/**
 * 面接の公開状態.
 */
public enum OpenStatus {
    /** 公開 */
    OPEN,
    /** 非公開 */
    CLOSED
}
