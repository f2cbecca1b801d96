/*
 * Stores a free interview booking for a candidate and advances the candidate's selection status,
 * optionally mailing the section. Both public methods perform the same repository registration
 * followed by the history and status call. registerAndNotify then builds start and end parameters
 * and sends the register notification mail for the candidate's section. No exception is caught, so
 * any failure reaches the caller.
 */
package jp.solnelio.service.sectiontohireschedule.interviewbooking;

import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.interviewfreebooking.InterviewFreeBooking;
import jp.solnelio.model.sectiontohireschedule.interviewfreebooking.InterviewFreeBookingRepository;
import jp.solnelio.service.hiringprocess.interviewdatetime.AfterInterviewDateDecidedService;
import jp.solnelio.service.sectiontohireschedule.noticemail.register.SectionToHireScheduleNotificationMailSendService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 自由面接予約登録サービス
 */
@Service("freeInterviewBookingRegisterService")
public class FreeInterviewBookingRegisterServiceImpl implements FreeInterviewBookingRegisterService {

    @Autowired
    private InterviewFreeBookingRepository interviewFreeBookingRepository;

    @Autowired
    private SectionToHireScheduleNotificationMailSendService sendMailService;

    @Autowired
    private AfterInterviewDateDecidedService afterInterviewDateDecidedService;

    /**
     * 自由面接予約登録
     * @param freeInterviewBooking 自由面接予約
     * @param candidate 求職者
     */
    @Override
    public void register(final InterviewFreeBooking freeInterviewBooking, final Candidate candidate) {
        interviewFreeBookingRepository.register(candidate, freeInterviewBooking);
        // The status transition follows the booking save, so it runs only once the booking has
        // been stored without an exception.
        afterInterviewDateDecidedService.saveHistoryAndStatusTransition(candidate.id());
    }

    /**
     * 自由面接予約登録、面接日程登録通知メール送信を行う
     * @param freeInterviewBooking 自由面接予約
     * @param candidate 求職者
     */
    @Override
    public void registerAndNotify(final InterviewFreeBooking freeInterviewBooking, final Candidate candidate) {
        interviewFreeBookingRepository.register(candidate, freeInterviewBooking);
        // 採用選考履歴保存, 進捗ステータス移行
        afterInterviewDateDecidedService.saveHistoryAndStatusTransition(candidate.id());

        // The section comes from the candidate rather than from an argument, so the mail goes to
        // whatever section the candidate holds at this point.
        final SectionToHire sectionToHire = candidate.sectionToHire();
        sendMailService.send(sectionToHire, parameters(freeInterviewBooking,sectionToHire));

    }


    /**
     * Uses the same section, start and end keys as the calendar register mail, with no _before
     * keys. Times use a pattern with zero-padded fields and Japanese year, month, day, hour and
     * minute markers, so hour 9 and minute 5 print as 09時05分.
     */
    private Map<String, String> parameters(InterviewFreeBooking freeInterviewBooking,SectionToHire sectionToHire) {
        Map<String, String> parameters = new HashMap<String, String>();

        parameters.put("section", sectionToHire.name());
        parameters.put("interview_schedule_start_datetime", freeInterviewBooking.from().formattedDate("yyyy年MM月dd日 HH時mm分"));
        parameters.put("interview_schedule_end_datetime", freeInterviewBooking.to().formattedDate("yyyy年MM月dd日 HH時mm分"));

        return parameters;
    }
}
