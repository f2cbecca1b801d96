/*
 * Holds a company's two message board flags and combines them when asked about auto-creation.
 */
package jp.solnelio.model.messageboard.settings;

/**
 * 企業のメッセージボード設定.
 */
public class MessageBoardSettings {

    private final boolean useMessageBoard;
    private final boolean autoCreateMessageBoard;

    public MessageBoardSettings(boolean useMessageBoard, boolean autoCreateMessageBoard) {
        this.useMessageBoard = useMessageBoard;
        this.autoCreateMessageBoard = autoCreateMessageBoard;
    }

    public boolean useMessageBoard() {
        return useMessageBoard;
    }

    /** メッセージボードを自動作成するか(メッセージボードを使う場合のみ) */
    public boolean autoCreateMessageBoard() {
        // Auto-creation needs both flags: (true, true) gives true, while (false, true) gives false
        // because the board is not used.
        return useMessageBoard && autoCreateMessageBoard;
    }
}
