/*
 * Coordinates a candidate's interview schedule on a job section's calendar. Each of register,
 * modify and delete writes through SectionToHireCalenderRepository, runs any candidate follow-up
 * steps, and then sends a notification mail built by parameters(). Register also moves the
 * candidate to the given section and calls the adjusted-date service. Register and modify record
 * selection history only for interview-schedule events, through afterInterviewDateDecided. findBy
 * is handed on to SectionToHireScheduleService. Every public write method catches any exception,
 * logs it and returns the factory's error result instead of throwing.
 */
package jp.solnelio.service.sectiontohireschedule.calender;

import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalender;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalenderRepository;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent;
import jp.solnelio.model.sectiontohireschedule.calender.actionresult.ActionResultFactory;
import jp.solnelio.model.sectiontohireschedule.criteria.SectionToHireScheduleCriteria;
import jp.solnelio.service.hiringprocess.adjustinterviewdatetime.AdjustedInterviewDateTimeService;
import jp.solnelio.service.hiringprocess.interviewdatetime.AfterInterviewDateDecidedService;
import jp.solnelio.service.hiringprocess.sectionchange.CandidateSectionChangeService;
import jp.solnelio.service.sectiontohireschedule.noticemail.delete.SectionToHireScheduleDeleteNotificationMailSendService;
import jp.solnelio.service.sectiontohireschedule.noticemail.modify.SectionToHireScheduleModifyNotificationMailSendService;
import jp.solnelio.service.sectiontohireschedule.noticemail.register.SectionToHireScheduleNotificationMailSendService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 面接日程登録サービス
 */
@Service
public class CandidateInterviewScheduleServiceImpl
        implements CandidateInterviewScheduleService {
    private static final Log log = LogFactory.getLog(CandidateInterviewScheduleServiceImpl.class);

    @Autowired
    SectionToHireCalenderRepository sectionToHireCalenderRepository;
    @Autowired
    ActionResultFactory actionResultFactory;
    @Autowired
    SectionToHireScheduleService sectionToHireScheduleService;
    /**
     * There are three separate mail services, one per operation. Each receives the same base
     * parameter keys, and only the modify mail also gets the _before keys.
     */
    @Autowired
    SectionToHireScheduleNotificationMailSendService registerNotificationMailService;
    @Autowired
    SectionToHireScheduleModifyNotificationMailSendService modifyNotificationMailService;
    @Autowired
    SectionToHireScheduleDeleteNotificationMailSendService deleteNotificationMailService;
    @Autowired
    CandidateSectionChangeService candidateSectionChangeService;

    @Autowired
    AdjustedInterviewDateTimeService adjustedInterviewDateTimeService;

    @Autowired
    private AfterInterviewDateDecidedService afterInterviewDateDecidedService;

    @Override
    public SectionToHireCalender findBy(SectionToHireScheduleCriteria criteria) {
        // The search adds nothing here; it is the same calendar lookup the section-only service
        // performs on its repository.
        return sectionToHireScheduleService.findBy(criteria);
    }

    /**
     * 求人の面接日程登録
     * @param candidate 求職者
     * @param sectionToHire {@link SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList register(Candidate candidate, SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // All steps share one try block, so an exception at any step skips every later step,
        // including the mail, and yields an error result. Steps that already finished are not
        // undone by this method.
        try {
            // 面接設定を新しいものに変更するので事前に求職者の求人を変更しておく
            candidateSectionChangeService.change(candidate.id(), sectionToHire);

            // 面接日程登録
            Integer id = sectionToHireCalenderRepository.register(candidate, event);

            // 当該求職者の面接日時選択肢登録を消し込む。
            // 求人の面接日程登録だが、求職者の面接日程も修正する。
            afterInterviewDateDecided(candidate.id(), event);
            // This runs for every event type, unlike the history and status step just above, which
            // afterInterviewDateDecided skips for non-interview events.
            adjustedInterviewDateTimeService.adjusted(candidate.id());

            // 通知メール送信
            Map<String,String> parameters =  parameters(sectionToHire, event, null);
            registerNotificationMailService.send(sectionToHire, parameters);

            // The insert result carries the id the repository returned for the new calendar entry.
            return actionResultFactory.insertResult(id, event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
    }

    /**
     * 面接日程修正
     * @param sectionToHire {@link SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList modify(SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // The old event is read before the repository modify, so before still holds the previous
        // start and end for the mail's _before keys; read afterwards, it would show the new times.
        // Its candidateId is also the only source of the candidate here, since modify takes no
        // Candidate argument.
        try {
            // 変更前の面接日程の取得
            SectionToHireEvent before = sectionToHireCalenderRepository.sectionToHireEvent(event.serialId(), event.type());

            // 面接日程修正
            sectionToHireCalenderRepository.modify(sectionToHire, event);

            // 採用選考履歴保存, 進捗ステータス移行
            afterInterviewDateDecided(before.candidateId(), event);

            // 通知メール送信
            Map<String,String> parameters =  parameters(sectionToHire, event, before);
            // This mail receives five parameters: the new start and end from event, plus the
            // _before start and end taken from the event as it was before the change.
            modifyNotificationMailService.send(sectionToHire, parameters);

            return actionResultFactory.updateResult(event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
    }

    /**
     * 面接日程削除
     * @param sectionToHire {@link jp.solnelio.model.sectiontohire.SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList delete(SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // Delete neither records selection history nor touches the candidate. Only the calendar
        // entry and the delete mail are involved, and the mail reports the times of the entry
        // being removed.
        try {
            // 面接日程削除
            sectionToHireCalenderRepository.delete(sectionToHire, event);

            // 通知メール送信
            Map<String,String> parameters =  parameters(sectionToHire, event, null);
            deleteNotificationMailService.send(sectionToHire, parameters);



            return actionResultFactory.deleteResult(event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
    }

    /**
     * Builds the mail parameter map from the section name and the formatted start and end of
     * event, plus the previous start and end under _before keys when before is non-null. Register
     * and delete pass null and get three entries, while modify passes the old event and gets five.
     */
    private Map<String, String> parameters(SectionToHire sectionToHire, SectionToHireEvent event, SectionToHireEvent before) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("section", sectionToHire.getName());
        parameters.put("interview_schedule_start_datetime", event.formattedStartDate());
        parameters.put("interview_schedule_end_datetime", event.formattedEndDate());

        // 修正時のみ
        if (before != null) {
            parameters.put("interview_schedule_start_datetime_before", before.formattedStartDate());
            parameters.put("interview_schedule_end_datetime_before", before.formattedEndDate());
        }

        return parameters;
    }

    /**
     * 面接日程イベントの場合、採用選考履歴保存と進捗ステータス移行を行う。
     * @param candidateId 求職者ID
     * @param event 面接日程イベント
     */
    private void afterInterviewDateDecided(Integer candidateId, SectionToHireEvent event) {
        // Only events whose isInterviewSchedule returns true trigger the history save and status
        // transition. Any other calendar event type passes through with no candidate update.
        if (event.isInterviewSchedule()) {
            // 採用選考履歴保存, 進捗ステータス移行
            afterInterviewDateDecidedService.saveHistoryAndStatusTransition(candidateId);

        }
    }
}
