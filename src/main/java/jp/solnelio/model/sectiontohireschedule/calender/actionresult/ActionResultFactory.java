/*
 * Turns section-to-hire calendar events into ActionResultList values, passing each event's
 * serialId as the screen-side id.
 */
package jp.solnelio.model.sectiontohireschedule.calender.actionresult;

import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent;

import org.springframework.stereotype.Component;

/**
 * 求人カレンダーのアクション実行結果を作成します。
 */
@Component("sectionToHireScheduleActionResultFactory")
public class ActionResultFactory {

    /**
     * id is the serial returned by the repository's register; it becomes tid, next to the event's
     * own serialId as sid.
     */
    public ActionResultList insertResult(Integer id, SectionToHireEvent event) {
        return ActionResultList.inserted(event.serialId(), id);
    }

    public ActionResultList updateResult(SectionToHireEvent event) {
        return ActionResultList.updated(event.serialId());
    }

    public ActionResultList deleteResult(SectionToHireEvent event) {
        return ActionResultList.deleted(event.serialId());
    }

    public ActionResultList errorResult(SectionToHireEvent event) {
        return ActionResultList.error(event.serialId());
    }
}
