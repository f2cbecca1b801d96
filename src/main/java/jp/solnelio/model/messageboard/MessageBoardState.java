package jp.solnelio.model.messageboard;

/**
 * メッセージボードの状態.
 */
public enum MessageBoardState {
    /** 作成済み(未公開) */
    CREATED,
    /** 公開中 */
    RELEASED,
    /** 終了 */
    CLOSED
}
