/*
 * Declares one call that marks a candidate's interview schedule as adjusted.
 */
package jp.solnelio.service.hiringprocess.adjustinterviewdatetime;

public interface AdjustedInterviewDateTimeService {

    /**
     * 日程調整とステータスを日程調整済みにする
     */
    void adjusted(Integer candidateID);

}
