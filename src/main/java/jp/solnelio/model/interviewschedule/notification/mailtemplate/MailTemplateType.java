package jp.solnelio.model.interviewschedule.notification.mailtemplate;

/**
 * 面接予約のメールテンプレート種別.
 */
public enum MailTemplateType {
    /** 予約の登録 */
    ENTRY_INTERVIEW_BOOKING,
    /** 予約の取消 */
    CANCEL_INTERVIEW_BOOKING
}
