/*
 * Read-only lookups that return interview lists for choosing a slot, each delegating straight to a
 * repository. Lists for an alternative date request or for booking come from the interview
 * repository, and a variant grouped by interview place comes from the place repository.
 */
package jp.solnelio.service.interviewschedule;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.interview.InterviewByInterviewPlaceList;
import jp.solnelio.model.interviewschedule.interview.InterviewByInterviewPlaceRepository;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 面接一覧に関するサービス
 *
 */
@Service("interviewListingService")
public class InterviewListingService {

    /** Repository：面接 */
    @Autowired
    private InterviewRepository interviewRepository;

    /** Repository：面接｜インタビュー場所別 */
    @Autowired
    private InterviewByInterviewPlaceRepository interviewByInterviewPlaceRepository;

    /**
     * 面接一覧を取得
     * 
     * @param alternatives 代替日時
     * @return interviewList 面接一覧
     */
    public InterviewList listForAlternatives(Alternatives alternatives) {
        // Passes the alternatives object through unchanged; the selection rules live in the
        // repository's listFor.
        return interviewRepository.listFor(alternatives);
    }
    
    /**
     * 面接一覧を取得(予約用)
     * 
     * @param candidateId 不採用者Id
     * @param hiringShopId 応募先店舗Id
     * @return interviewList 面接一覧
     */
    public InterviewList listForBooking(Integer candidateId, Integer hiringShopId) {
        // Both IDs go to the repository unchecked, so a null is passed on as is.
        return interviewRepository.listForBooking(candidateId, hiringShopId);
    }

    /**
     * 代替日時に基づく面接一覧を取得(同一会場ごとに一覧)
     * 
     * @param alternatives 代替日時
     * @return InterviewByInterviewPlaceList 面接｜インタビュー場所別一覧
     */
    public InterviewByInterviewPlaceList listByInterviewPlaceForAlternatives(Alternatives alternatives) {
        // Takes the same input as listForAlternatives but returns the grouped-by-place list type
        // from a separate repository.
        return interviewByInterviewPlaceRepository.listForAlternatives(alternatives);
    }

}
