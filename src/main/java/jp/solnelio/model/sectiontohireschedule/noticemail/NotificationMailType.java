/*
 * Kinds of interview schedule notice mail, each with the numeric id that MailTemplateRepository
 * turns into its template key.
 */
package jp.solnelio.model.sectiontohireschedule.noticemail;

/**
 * 面接日程通知メールの種類.
 */
public enum NotificationMailType {
    /** 面接日程登録 */
    INTERVIEW_SCHEDULE_REGISTRATION(701),
    /** 面接日程変更 */
    INTERVIEW_SCHEDULE_CHANGE(702),
    /** 面接日程削除 */
    INTERVIEW_SCHEDULE_DELETION(703);

    private final Integer id;

    NotificationMailType(Integer id) {
        this.id = id;
    }

    public Integer id() {
        return id;
    }
}
