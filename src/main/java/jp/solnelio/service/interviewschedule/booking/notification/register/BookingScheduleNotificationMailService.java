/*
 * Declares the single operation that sends the mail announcing a registered booking.
 */
package jp.solnelio.service.interviewschedule.booking.notification.register;

import jp.solnelio.model.interviewschedule.booking.Booking;

public interface BookingScheduleNotificationMailService {

	/**
	 * 予約情報通知のメール送信
	 *
	 * @param booking 予約内容
	 */
	void send(Booking booking);

}
