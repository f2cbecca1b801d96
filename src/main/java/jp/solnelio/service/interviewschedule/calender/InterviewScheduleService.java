package jp.solnelio.service.interviewschedule.calender;

import jp.solnelio.model.interviewschedule.calender.InterviewFrameCalender;
import jp.solnelio.model.interviewschedule.calender.event.Event;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;

/**
 * カレンダーサービス
 */
public interface InterviewScheduleService {

    /**
     * 面接予定設定画面に必要なリソースを取得
     *
     * @param sectionToHire 求人情報
     * @return 面接予定設定画面に必要なリソース
     */
    InterviewFrameCalender findBy(SectionToHire sectionToHire);

    /**
     * 面接IDでのカレンダーの情報を取得.
     *
     * @param interview 面接情報
     * @return カレンダーイベント情報
     */
    Event findBy(Interview interview);

    /**
     * 面接枠を登録.
     *
     * @param sectionToHire 求人情報
     * @param event FC用イベント情報
     * @return 登録結果
     */
    ActionResultList register(SectionToHire sectionToHire, Event event);

    /**
     * 面接枠の変更.
     *
     * @param sectionToHire 求人情報
     * @param event FC用イベント情報
     * @return 変更結果
     */
    ActionResultList modify(SectionToHire sectionToHire, Event event);

    /**
     * 面接枠の制限付きの変更.
     *
     * @param sectionToHire 求人情報
     * @param event FC用イベント情報
     * @return 変更結果
     */
    ActionResultList modifyLimited(SectionToHire sectionToHire, Event event);

    /**
     * 面接枠の削除.
     *
     * @param event FC用イベント情報
     * @return 削除結果
     */
    ActionResultList delete(Event event);
}
