/*
 * Loads the interview slots that an alternatives request can choose, through InterviewRepository,
 * and regroups them by place without running a query of its own.
 */
package jp.solnelio.model.interviewschedule.interview;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 会場ごとの面接枠のリポジトリ.
 */
@Repository
public class InterviewByInterviewPlaceRepository {

    @Autowired
    private InterviewRepository interviewRepository;

    /** 代替日時の依頼で選べる面接枠を、会場ごとにまとめます。 */
    public InterviewByInterviewPlaceList listForAlternatives(Alternatives alternatives) {
        // Each group keeps the day, start time and ID order that listFor returns.
        return new InterviewByInterviewPlaceList(interviewRepository.listFor(alternatives));
    }
}
