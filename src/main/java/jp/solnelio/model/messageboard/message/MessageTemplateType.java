package jp.solnelio.model.messageboard.message;

/**
 * メッセージテンプレート種別.
 */
public enum MessageTemplateType {
    /** コールセンターからの面接予約案内 */
    INTERVIEW_BOOKING_INVITATION_FROM_CALLCENTER
}
