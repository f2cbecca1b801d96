/*
 * Wraps the interview repository for fetching, listing and updating interviews, and adds two
 * guards that throw IllegalStateException. One rejects an interview closed to web applications;
 * the other rejects an interview lacking a place or whose place lacks coordinates. Callers pick
 * the guard they need, since no method in this class calls either guard itself.
 */
package jp.solnelio.service.interviewschedule;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interview.criteria.InterviewCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 面接 サービス
 *
 */
@Service
public class InterviewService {

    /**
     * Repository：面接
     */
    @Autowired
    private InterviewRepository interviewRepository;

    /**
     * 面接案内のプロトタイプを返す
     * 
     * @param hiringShopId 応募先店舗ID
     * @return 面接案内
     */
    public Interview prototype(Integer hiringShopId) {
        return interviewRepository.prototype(hiringShopId);
    }

    /**
     * 面接案内を取得
     * 
     * @param id IDで取得
     * @return 面接案内
     */
    public Interview interview(Long id) {
        return interviewRepository.interview(id);
    }

    /**
     * 面接案内のリストを返す
     * 
     * @param interviewCriteria
     * @return 面接案内リスト
     */
    public InterviewList interviewList(InterviewCriteria interviewCriteria) {
        return interviewRepository.interviewList(interviewCriteria);
    }

    /**
     * ID取得
     * 
     * @param id ID
     * @return 面接案内
     */
    public Interview findByID(Long id) {
        return interviewRepository.findByID(id);
    }

    /**
     * 面接を更新
     * 
     * @param interview 面接
     */
    public void update(Interview interview) {
        interviewRepository.update(interview);
    }

    /**
     * 面接の一部の項目のみを更新
     * 
     * @param interview 面接
     */
    public void updateLimited(Interview interview) {
        // Only part of the interview is written, as decided by the repository's updateLimited; use
        // update when every field must be stored.
        interviewRepository.updateLimited(interview);
    }
    
    /**
     * 面接が非公開なら例外
     * 
     * @param interview
     * @throws IllegalStateException
     */
    public void verifyPostingState(Interview interview) {

        // Throws instead of returning a flag; the message carries the interview ID so the failing
        // interview can be identified.
        if (interview.isClosed()) {
            throw new IllegalStateException(String.format("WEB応募では非公開です。(interviewId=%s)", interview.id()));
        }
    }
    
    /**
     * 以下の2つを検証する。
     * 
     * 面接に会場が設定されているかどうか
     * 会場に緯度経度が設定されているかどうか
     * 
     * @param interview
     * @throws IllegalStateException
     */
    public void verifyInterviewPlaceMap(Interview interview) {

        // The place check comes first so interviewPlace() is only dereferenced for an interview
        // that has a place.
        if (interview.hasInterviewPlace() == false) {
            throw new IllegalStateException(String.format("面接会場が存在しません。(interviewId=%s)", interview.id()));
        }
        
        if (interview.interviewPlace().notHasCoordinate()) {
            throw new IllegalStateException(String.format("面接会場の緯度経度が指定されていません。(interviewId=%s)", interview.id()));
        }
    }
}
