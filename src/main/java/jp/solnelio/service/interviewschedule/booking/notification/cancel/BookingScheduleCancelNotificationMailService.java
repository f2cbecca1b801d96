package jp.solnelio.service.interviewschedule.booking.notification.cancel;

import jp.solnelio.model.interviewschedule.booking.Booking;

/**
 * 学生予約スケジュール削除メール通知サービス
 *
 */
public interface BookingScheduleCancelNotificationMailService {
    
    /**
     * メールを送信する
     * 
     * @param booking 学生予約
     */
    void send(Booking booking);

}
