/*
 * Selection event types, stored by enum name in selection_event; each carries a Japanese label for
 * display.
 */
package jp.solnelio.model.selectionhistory;

/**
 * 選考イベント種別.
 */
public enum SelectionEventType {

    INTERVIEW_BOOKING_INVITATION("面接予約案内"),
    INTERVIEW_BOOKING_INVITATION_MESSAGE_POSTED("面接予約案内メッセージ投稿"),
    INTERVIEW_DATE_DECIDED("面接日決定"),
    SELECTION_STATUS_CHANGE("選考ステータス変更"),
    REVISION("求職者情報修正"),
    ESCALATION("エスカレーション"),
    REPLY_ESCALATION("エスカレーション返信");

    private final String label;

    SelectionEventType(String label) {
        this.label = label;
    }

    /** 画面、メールに表示する名称 */
    public String label() {
        return label;
    }
}
