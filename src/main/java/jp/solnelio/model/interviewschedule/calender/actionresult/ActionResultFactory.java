/*
 * Builds the ActionResultList answers for calendar insert, update, delete and error actions, keyed
 * by the event's id. Only the insert result touches the database, to find the id of the slot that
 * was saved.
 */
package jp.solnelio.model.interviewschedule.calender.actionresult;

import jp.solnelio.model.interviewschedule.calender.event.Event;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interview.criteria.InterviewCriteria;
import jp.solnelio.model.scheduler.result.ActionResultList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 面接枠カレンダーのアクション実行結果を作成します.
 */
@Component("interviewScheduleActionResultFactory")
public class ActionResultFactory {

    @Autowired
    private InterviewRepository interviewRepository;

    /** 登録結果。登録したIDは、プロトタイプの日時に作った面接枠のIDです(なければnull)。 */
    public ActionResultList insertResult(Interview prototype, Event event) {
        // Looks up the section's slots on the prototype's day, keeps those starting at the
        // prototype's start time, and takes the last one listed, or null if none. For example, two
        // 10:00 slots on that day give the id of the one listed later.
        Long id = interviewRepository.interviewList(
                new InterviewCriteria(prototype.sectionToHireId(), prototype.date(), prototype.date()))
                .asList().stream().filter(saved -> saved.startTime().equals(prototype.startTime()))
                .map(Interview::id).reduce((first, later) -> later).orElse(null);
        return ActionResultList.inserted(event.id(), id);
    }

    public ActionResultList updateResult(Event event) {
        return ActionResultList.updated(event.id());
    }

    public ActionResultList deleteResult(Event event) {
        return ActionResultList.deleted(event.id());
    }

    public ActionResultList errorResult(Event event) {
        return ActionResultList.error(event.id());
    }
}
