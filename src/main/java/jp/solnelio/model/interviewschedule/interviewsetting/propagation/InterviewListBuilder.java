/*
 * Expands a setting into concrete interview slots, one for each day of its propagation. Each slot
 * is a copy of the prototype with the next reserved interview ID.
 */
package jp.solnelio.model.interviewschedule.interviewsetting.propagation;

import java.sql.Date;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;

/**
 * 設定から面接枠の一覧を作成します.
 */
public class InterviewListBuilder {

    private final Setting setting;
    private final InterviewIDs interviewIDs;

    public InterviewListBuilder(Setting setting, InterviewIDs interviewIDs) {
        this.setting = setting;
        this.interviewIDs = interviewIDs;
    }

    /** 繰り返しの日ごとに、プロトタイプを予約済みの次のIDで複製します。 */
    public InterviewList generate() {
        Interview prototype = setting.prototype();
        // IDs are drawn in day order, so InterviewIDs must hold at least as many IDs as days
        // returns. If it holds fewer, next throws partway through.
        return new InterviewList(setting.propagation().days().stream()
                .map(day -> prototype.copyForDay(interviewIDs.next(), Date.valueOf(day)))
                .toList());
    }
}
