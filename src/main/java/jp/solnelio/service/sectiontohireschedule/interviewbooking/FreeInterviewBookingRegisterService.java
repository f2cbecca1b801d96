package jp.solnelio.service.sectiontohireschedule.interviewbooking;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.sectiontohireschedule.interviewfreebooking.InterviewFreeBooking;

/**
 * 自由面接予約登録サービス
 */
public interface FreeInterviewBookingRegisterService {

    /**
     * 自由面接予約登録
     * @param freeInterviewBooking 自由面接予約
     * @param candidate 求職者
     */
    public void register(final InterviewFreeBooking freeInterviewBooking, final Candidate candidate);

    /**
     * 自由面接予約登録、面接日程登録通知メール送信を行う
     * @param freeInterviewBooking 自由面接予約
     * @param candidate 求職者
     */
    public void registerAndNotify(final InterviewFreeBooking freeInterviewBooking, final Candidate candidate);
}
