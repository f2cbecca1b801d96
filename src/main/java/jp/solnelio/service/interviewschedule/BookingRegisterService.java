/*
 * Registers and cancels a candidate's interview bookings and sends the matching mails. A
 * registration first checks the candidate and the interview's free capacity, cancels any booking
 * the candidate already holds, optionally moves the candidate to a new section, then calls book().
 * book() re-verifies, resolves the interview ID, saves the booking and its interview date-time and
 * disables pending alternative date requests. Afterwards the decided-date history and status
 * transition are saved and the interview date-time is adjusted. The notifying variants read the
 * previous booking before registering, so a cancellation mail can go out for it alongside the
 * registration mail.
 */
package jp.solnelio.service.interviewschedule;

import java.util.List;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.interviewschedule.booking.Booking;
import jp.solnelio.model.interviewschedule.booking.BookingRepository;
import jp.solnelio.model.interviewschedule.booking.alternatives.AlternativesRepository;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.service.hiringprocess.adjustinterviewdatetime.AdjustedInterviewDateTimeService;
import jp.solnelio.service.hiringprocess.interviewdatetime.AfterInterviewDateDecidedService;
import jp.solnelio.service.hiringprocess.sectionchange.CandidateSectionChangeService;
import jp.solnelio.service.interviewschedule.booking.notification.cancel.BookingScheduleCancelNotificationMailService;
import jp.solnelio.service.interviewschedule.booking.notification.register.BookingScheduleNotificationMailService;
import jp.solnelio.service.interviewschedule.interviewsetting.PropagateOnBookingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生予約サービス
 *
 */
@Service
public class BookingRegisterService {

    /** 学生予約リポジトリ */
    @Autowired
    BookingRepository bookingRepository;

    /** 面接リポジトリ */
    @Autowired
    InterviewRepository interviewRepository;

    /** 不採用者リポジトリ */
    @Autowired
    CandidateRepository candidateRepository;

    /** 面接更新サービス(予約) */
    @Autowired
    PropagateOnBookingService interviewUpdateOnBookingService;

    /** 代替日時リポジトリ */
    @Autowired
    AlternativesRepository alternativesRepository;

    /** 不採用者セクション変更サービス */
    @Autowired
    private CandidateSectionChangeService candidateSectionChangeService;
    

    /** 学生予約 メール通知サービス：登録用 */
    @Autowired
    private BookingScheduleNotificationMailService registerNotificationMailService;

    /** 学生予約スケジュール削除メール通知サービス */
    @Autowired
    private BookingScheduleCancelNotificationMailService cancelNotificationMailService;
    
    /** 面接確定日時調整サービス */
    @Autowired
    private AdjustedInterviewDateTimeService adjustedInterviewDateTimeService;
    
    /** 面接日時確定履歴保存＋ステータス遷移 サービス */
    @Autowired
    private AfterInterviewDateDecidedService afterInterviewDateDecidedService;

    /**
     * プロトタイプ登録
     * 
     * @param candidateId 不採用者ID
     * 
     * @return 学生予約
     */
    public Booking prototype(Integer candidateId) {
        return bookingRepository.prototype(candidateId);
    }

    /**
     * 学生予約を登録
     * 
     * @param booking 学生予約
     */
    public void register(Booking booking) {
        // These checks run before anything is cancelled, so if one throws, the candidate's
        // existing booking is left as it was.
        verifyStatusForCancelAndRegister(booking);
        // Releases the candidate's current booking, if it is booked, before the new one is saved;
        // book() then checks separately that the new slot is not already taken.
        cancel(booking.getCandidate());
        book(booking);
        
        // 面接確定日時調整
        afterInterviewDateDecidedService.saveHistoryAndStatusTransition(booking.getCandidate().id());
        // Both calls run only after book() has saved the booking and its interview date-time, and
        // both are keyed by the candidate ID rather than by the booking.
        adjustedInterviewDateTimeService.adjusted(booking.getCandidate().id());
    }

    /**
     * セクションも合わせて登録する
     * 
     * @param booking 予約
     * @param hire 応募先セクション
     */
    public void register(Booking booking, SectionToHire hire) {
        verifyStatusForCancelAndRegister(booking);
        cancel(booking.getCandidate());
        // Same sequence as register(Booking), with the candidate's section switched to hire
        // between cancelling the old booking and saving the new one.
        candidateSectionChangeService.change(booking.getCandidate().id(), hire);
        book(booking);
        
        // 面接確定日時調整
        afterInterviewDateDecidedService.saveHistoryAndStatusTransition(booking.getCandidate().id());
        adjustedInterviewDateTimeService.adjusted(booking.getCandidate().id());
    }

    /**
     * 登録＋通知
     * 
     * @param booking 学生予約
     */
    public void registerAndNotify(Booking booking) {
        // Read before register() runs, so it holds the booking the candidate had beforehand;
        // notifyCancel skips it when it is not booked, e.g. a candidate booking for the first time
        // gets only the registration mail.
        Booking previousBooking = findByCandidateID(booking.getCandidate().id());
        register(booking);
        notifyCancel(previousBooking);
        notifyRegister(booking);
    }
    
    /**
     * 登録＋通知
     * 
     * @param booking 学生予約
     * @param hire 応募先セクション
     */
    public void registerAndNotify(Booking booking, SectionToHire hire) {
        Booking previousBooking = findByCandidateID(booking.getCandidate().id());
        register(booking, hire);
        notifyCancel(previousBooking);
        // Unlike the single-argument variant, the registration mail is built from the booking
        // re-read by candidate ID after registering, not from the passed object.
        notifyRegister(findByCandidateID(booking.getCandidate().id()));
    }

    /**
     * 
     * 学生予約取得（ID）
     * 
     * @param bookingId ID
     * 
     * @return 学生予約
     */
    public Booking findByID(Long bookingId) {
        return bookingRepository.findByID(bookingId);
    }

    /**
     * 面接IDで、学生予約リスト取得
     * 
     * @param interviewID 面接 ID
     * 
     * @return 学生予約リスト
     */
    public List<Booking> listByInterviewID(Long interviewID) {
        return bookingRepository.listByInterviewID(interviewID);
    }
    
    /**
     * 不採用者IDで、学生予約取得
     * 
     * @param candidateID 不採用者ID
     * @return 学生予約
     */
    public Booking findByCandidateID(Integer candidateID) {
        return bookingRepository.findByCandidateId(candidateID);
    }

    /**
     * キャンセル<br>
     * 学生予約をキャンセルにして、面接日時をキャンセルします。
     * 
     * @param booking 学生予約
     */
    public void cancel(Booking booking) {
        // The booking itself is cancelled first, then its interview date-time; both calls take the
        // same booking.
        bookingRepository.cancel(booking);
        bookingRepository.cancelInterviewDateTime(booking);
    }

    /**
     * キャンセル＋通知
     * 
     * @param booking 学生予約
     */
    public void cancelAndNotify(Booking booking) {
        cancel(booking);
        notifyCancel(booking);
    }

    /**
     * 学生予約を予約する
     * 
     * @param booking 学生予約
     */
    private void book(Booking booking) {
        // Runs before the interview ID is replaced, so the capacity check inside uses the
        // interview ID the booking arrived with.
        verifyStatus(booking);

        // 面接更新サービスで必要に応じて面接を反映し、その面接IDを使う
        Long interviewId = interviewUpdateOnBookingService.propagateIfRequired(booking.interviewId());
        
        // Time stamp and interview ID must be set before save so the stored booking carries the ID
        // returned by propagateIfRequired rather than the one it arrived with.
        booking.timeStamp();
        booking.setInterviewId(interviewId);
        bookingRepository.save(booking);
        // 面接確定日時を登録
        bookingRepository.saveInterviewDateTime(booking);

        // 代替日時の依頼を無効にする
        alternativesRepository.disableRequest(booking.getCandidate().id());
    }

    /**
     * 不採用者が非成立で、満員でないかを検証する
     * 
     * @param booking 不採用者の予約
     */
    private void verifyStatusForCancelAndRegister(Booking booking) {
        // Omits the verifyNotBooked check that verifyStatus makes; this runs while the candidate's
        // previous booking is still in place.
        Candidate candidate = booking.getCandidate();

        // 不採用者が非成立か？
        candidateRepository.verifyCandidate(candidate.getId());

        // 面接の空き枠があるか？
        verifyCapacity(booking);
    }

    /**
     * 不採用者が非成立で、面接が満員でなく、
     * 既に他の学生に予約されていないかを検証する。
     * 
     * @param booking 不採用者の予約
     */
    private void verifyStatus(Booking booking) {
        Candidate candidate = booking.getCandidate();

        // 不採用者が非成立か？
        candidateRepository.verifyCandidate(candidate.getId());

        // 既に予約されていないか？
        bookingRepository.verifyNotBooked(booking);

        // 面接の空き枠があるか？
        verifyCapacity(booking);
    }

    /**
     * 面接の空き枠があるか検証する
     * 
     * @param booking 不採用者の予約
     */
    private void verifyCapacity(Booking booking) {
        // Uses whatever interview ID is on the booking at call time; when reached from book() that
        // is the ID before propagateIfRequired replaces it.
        Long interviewId = booking.getInterviewId();
        interviewRepository.verifyCapacity(interviewId);
    }

    /**
     * 不採用者の予約をキャンセルする。<br>
     * 不採用者が指定されていない場合はNPE
     * 
     * @param candidate 不採用者
     */
    private void cancel(Candidate candidate) {
        // The result is used without a null check, so a null from findByCandidateID would throw
        // here; only a booking whose isBooked is true is cancelled.
        Booking booking = this.findByCandidateID(candidate.id());
        if (booking.isBooked()) {
            this.cancel(booking);
        }
    }

    /**
     * 登録通知を送信
     * 
     * @param booking 学生予約
     */
    private void notifyRegister(Booking booking) {
        registerNotificationMailService.send(booking);
    }

    /**
     * 削除通知を送信
     * 
     * @param booking 学生予約
     */
    private void notifyCancel(Booking booking) {
        // A previous booking that is not booked produces no mail, so in registerAndNotify a
        // first-time booking sends only the registration notice.
        if(!booking.isBooked()) {
            return;
        }
        cancelNotificationMailService.send(booking);
    }

}
