package jp.solnelio.model.sectiontohireschedule.calender;

/**
 * 求人カレンダーのイベント種別.
 */
public enum SectionToHireEventType {
    /** 面接日程 */
    INTERVIEW_SCHEDULE,
    /** その他の予定 */
    OTHER
}
