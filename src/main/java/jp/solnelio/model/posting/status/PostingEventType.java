package jp.solnelio.model.posting.status;

/**
 * 掲載イベントの種類.
 */
public enum PostingEventType {
    /** 公開 */
    OPEN,
    /** 非公開 */
    CLOSE
}
