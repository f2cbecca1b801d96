/*
 * Backs the interview-frame calendar. Reads fetch the whole calendar for a hiring section, or the
 * single event for an interview. Each write converts the calendar event into a domain object,
 * hands it to the register, update or delete service, and returns an action result built by the
 * factory. Every write method catches any exception, logs it and returns an error result for the
 * same event instead of throwing. Callers therefore learn of a failure only from the returned
 * result list. No state is held besides the injected collaborators.
 */
package jp.solnelio.service.interviewschedule.calender;

import jp.solnelio.model.interviewschedule.calender.InterviewFrameCalender;
import jp.solnelio.model.interviewschedule.calender.InterviewFrameCalenderRepository;
import jp.solnelio.model.interviewschedule.calender.actionresult.ActionResultFactory;
import jp.solnelio.model.interviewschedule.calender.event.Event;
import jp.solnelio.model.interviewschedule.calender.event.InterviewEventConverter;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.SettingAndChangeScope;
import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.service.interviewschedule.interviewsetting.DeleteService;
import jp.solnelio.service.interviewschedule.interviewsetting.RegisterService;
import jp.solnelio.service.interviewschedule.interviewsetting.UpdateService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * カレンダーサービス
 */
@Service("interviewScheduleService")
public class InterviewScheduleServiceImpl implements InterviewScheduleService {

    /**
     * Used by every write method to record the exceptions it catches and does not rethrow.
     */
    private static final Log log = LogFactory.getLog(InterviewScheduleServiceImpl.class);

    /** 面接枠設定カレンダーのリポジトリ. */
    @Autowired
    InterviewFrameCalenderRepository interviewFrameCalenderRepository;

    /** 面接枠イベントコンバータ. */
    @Autowired
    InterviewEventConverter intervieEventConverter;

    /** 面接枠リポジトリーズ. **/
    @Autowired
    InterviewRepository interviewRepository;

    /** 登録サービス. **/
    @Autowired
    RegisterService registerService;

    /** 変更サービス. **/
    @Autowired
    UpdateService updateService;

    /** 削除サービス. **/
    @Autowired
    DeleteService deleteService;

    /** 操作履歴設定 **/
    @Autowired
    ActionResultFactory actionResultFactory;

    @Override
    public InterviewFrameCalender findBy(SectionToHire sectionToHire) {
        return interviewFrameCalenderRepository.findBySectionToHireId(sectionToHire.id());
    }

    @Override
    public Event findBy(Interview interview) {
        return interviewFrameCalenderRepository.findByInterviewID(interview.id());
    }

    @Override
    public ActionResultList register(SectionToHire sectionToHire, Event anEvent) throws IllegalArgumentException {
        try {
            // The setting is built from the section and the event before anything is stored, so a
            // failed conversion registers nothing.
            Setting setting = intervieEventConverter.convertForRegister(sectionToHire, anEvent);
            registerService.register(setting);

            // The insert result is built from the setting's prototype together with the event, not
            // from the event alone.
            return actionResultFactory.insertResult(setting.prototype(), anEvent);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(anEvent);
        }

    }

    @Override
    public ActionResultList modify(SectionToHire sectionToHire, Event anEvent) throws IllegalArgumentException {
        try {
            // The stored setting and its change scope are read by the event's ID first. update
            // then receives both them and the newly converted setting.
            SettingAndChangeScope settingAndChangeScope = updateService.forEditById(anEvent.id());
            Setting setting = intervieEventConverter.convertForRegister(sectionToHire, anEvent);
            updateService.update(settingAndChangeScope, setting);
            return actionResultFactory.updateResult(anEvent);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(anEvent);
        }

    }

    @Override
    public ActionResultList modifyLimited(SectionToHire sectionToHire, Event anEvent) {
        try {
            // Unlike modify, this turns the event into a single Interview and updates only that,
            // without reading a setting and change scope.
            Interview interview = intervieEventConverter.convertForLimitedModify(sectionToHire, anEvent);
            updateService.updateLimited(interview);
            return actionResultFactory.updateResult(anEvent);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(anEvent);
        }

    }

    @Override
    public ActionResultList delete(Event anEvent) throws IllegalArgumentException {
        try {
            // Delete uses the update service's lookup by event ID to get the setting and change
            // scope it passes to the delete service.
            SettingAndChangeScope settingAndChangeScope = updateService.forEditById(anEvent.id());

            deleteService.delete(settingAndChangeScope);

            return actionResultFactory.deleteResult(anEvent);
        } catch (Exception e) {
            // As in the other write methods, the exception is not rethrown; the error result
            // carries the same event back to the caller.
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(anEvent);
        }
    }
}
