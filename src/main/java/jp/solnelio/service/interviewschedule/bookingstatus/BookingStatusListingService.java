/*
 * Passes search criteria unchanged to the booking-status repository and returns either the
 * matching interview list or the number of matches. Neither method adds logic of its own, so a
 * caller that wants a listing together with its total passes the same criteria object to both.
 */
package jp.solnelio.service.interviewschedule.bookingstatus;

import jp.solnelio.model.interviewschedule.bookingstatus.BookingStatusRepository;
import jp.solnelio.model.interviewschedule.bookingstatus.criteria.Criteria;
import jp.solnelio.model.interviewschedule.interview.InterviewList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 予約状況・応募者一覧取得サービス
 *
 */
@Service
public class BookingStatusListingService {

    @Autowired
    private BookingStatusRepository bookingStatus;

    /**
     * 検索条件指定して予約状況・応募者一覧取得
     *
     * @param criteria 検索条件
     * @return 一覧
     */
    public InterviewList listOf(Criteria criteria) {
        // The list comes back exactly as the repository returns it, with no filtering or sorting
        // here.
        return bookingStatus.listOf(criteria);
    }

    /**
     * 検索条件指定して予約状況・応募者一覧のカウント
     *
     * @param criteria 検索条件
     * @return カウント
     */
    public Integer countOf(Criteria criteria) {
        return bookingStatus.countOf(criteria);
    }

}
