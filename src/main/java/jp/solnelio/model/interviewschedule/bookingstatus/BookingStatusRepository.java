/*
 * Pages through interview slots that match a booking-status Criteria. It loads the full matching
 * list from InterviewRepository and slices it in memory. countOf reloads the same list to report
 * its size.
 */
package jp.solnelio.model.interviewschedule.bookingstatus;

import jp.solnelio.model.interviewschedule.bookingstatus.criteria.Criteria;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 予約状況(面接枠ごとの予約)のリポジトリ.
 */
@Repository
public class BookingStatusRepository {

    @Autowired
    private InterviewRepository interviewRepository;

    /** 条件の面接枠(予約数つき)のページ */
    public InterviewList listOf(Criteria criteria) {
        // Offset and limit apply after the whole list is fetched, so each page runs the full
        // query. For example, offset 20 and limit 10 return items 21 to 30.
        return new InterviewList(interviewRepository.interviewList(criteria).asList().stream()
                .skip(criteria.page().offset()).limit(criteria.page().limit()).toList());
    }

    public Integer countOf(Criteria criteria) {
        return interviewRepository.interviewList(criteria).asList().size();
    }

    public Interview findByInterviewID(Long interviewId) {
        return interviewRepository.findByID(interviewId);
    }
}
