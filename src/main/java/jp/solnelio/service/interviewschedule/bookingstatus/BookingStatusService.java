/*
 * Looks up one interview, and separately the bookings made for it, by the same interview ID. The
 * first lookup goes to the booking-status repository and the second to the booking repository. The
 * two results are never combined or cached here.
 */
package jp.solnelio.service.interviewschedule.bookingstatus;

import java.util.List;

import jp.solnelio.model.interviewschedule.booking.Booking;
import jp.solnelio.model.interviewschedule.booking.BookingRepository;
import jp.solnelio.model.interviewschedule.bookingstatus.BookingStatusRepository;
import jp.solnelio.model.interviewschedule.interview.Interview;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 予約状況・応募者一覧取得サービス
 *
 */
@Service
public class BookingStatusService {

	@Autowired
    private BookingStatusRepository bookingStatus;
    
    @Autowired
    private BookingRepository booking;

    /**
     * 面接IDから面接情報を検索
     *
     * @param interviewId 面接ID
     * @return 面接情報
     */
    public Interview findByInterviewID(Long interviewId) {
        return bookingStatus.findByInterviewID(interviewId);
    }
    
    /**
     * 予約一覧の取得
     *
     * @param interviewId 面接ID
     * @return 予約一覧
     */
    public List<Booking> listByInterviewID(Long interviewId) {
        // The bookings are read from the booking repository, not from the booking-status
        // repository used for the interview itself.
        return booking.listByInterviewID(interviewId);
    }
    
}
