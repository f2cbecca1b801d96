/*
 * Immutable selection event with its id, type, contents and completion flag, as read and written
 * by SelectionHistoryRepository.
 */
package jp.solnelio.model.selectionhistory;

/**
 * 選考イベント.
 *
 * エスカレーションは完了したかどうかを持ちます(他の種別では常に未完了)。
 */
public class SelectionEvent {

    private final Integer id;
    private final SelectionEventType type;
    private final Contents contents;
    private final boolean completed;

    /** 未完了のイベントを作成します(登録時はidにnull)。 */
    public SelectionEvent(Integer id, SelectionEventType type, Contents contents) {
        // SelectionHistoryRepository.complete later changes only the stored flag, never this
        // object.
        this(id, type, contents, false);
    }

    public SelectionEvent(Integer id, SelectionEventType type, Contents contents, boolean completed) {
        this.id = id;
        this.type = type;
        this.contents = contents;
        this.completed = completed;
    }

    public Integer id() {
        return id;
    }

    public SelectionEventType type() {
        return type;
    }

    public Contents contents() {
        return contents;
    }

    public boolean completed() {
        return completed;
    }
}
