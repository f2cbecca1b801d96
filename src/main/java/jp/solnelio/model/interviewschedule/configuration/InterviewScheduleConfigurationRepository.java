package jp.solnelio.model.interviewschedule.configuration;

import org.springframework.stereotype.Repository;

/**
 * 面接予定設定のリポジトリ.
 *
 * 面接枠の設定は応募先店舗ごとで、店舗のIDを設定のIDとして使います。保存する項目はありません。
 */
@Repository
public class InterviewScheduleConfigurationRepository {
}
