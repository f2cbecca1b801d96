package jp.solnelio.service.sectiontohireschedule.calender;

import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalender;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent;
import jp.solnelio.model.sectiontohireschedule.criteria.SectionToHireScheduleCriteria;

/**
 * 求人の面接日程登録サービス
 */
public interface SectionToHireScheduleService {

    /**
     * 面接日程検索
     * @param criteria 面接日程検索条件
     * @return 検索結果
     */
    public SectionToHireCalender findBy(SectionToHireScheduleCriteria criteria);

    /**
     * 求人の面接日程登録
     * @param sectionToHire {@link SectionToHire} 求人
     * @param event {@link SectionToHireEvent} 面接日程イベント
     */
    public ActionResultList register(SectionToHire sectionToHire, SectionToHireEvent event);

    /**
     * 面接日程修正
     * @param sectionToHire {@link SectionToHire} 求人
     * @param event {@link SectionToHireEvent} 面接日程イベント
     */
    public ActionResultList modify(SectionToHire sectionToHire, SectionToHireEvent event);

    /**
     * 面接日程削除
     * @param sectionToHire {@link jp.solnelio.model.sectiontohire.SectionToHire} 求人
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent} 面接日程イベント
     */
    public ActionResultList delete(SectionToHire sectionToHire, SectionToHireEvent event);
}
