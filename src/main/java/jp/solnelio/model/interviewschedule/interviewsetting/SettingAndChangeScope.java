/*
 * Ties a loaded setting to its prototype's day, which is the scope of a change or removal.
 * verifyBooking stops the change when the prototype slot is booked. generateSettingsByScope splits
 * the setting into new generations: the days before the scope, the days after it, and a one-day
 * setting for the scope day itself.
 */
package jp.solnelio.model.interviewschedule.interviewsetting;

import java.util.ArrayList;
import java.util.List;

import jp.solnelio.model.interviewschedule.interviewsetting.propagation.GenerationIDs;

/**
 * 読み込んだ設定と、変更・削除の範囲.
 *
 * 範囲は、設定を読み込んだ面接枠(プロトタイプ)の日です。
 */
public class SettingAndChangeScope {

    private final Setting setting;
    private final ChangeScope changeScope;

    public SettingAndChangeScope(Setting setting) {
        this.setting = setting;
        this.changeScope = new ChangeScope(setting.prototype().date());
    }

    public Setting setting() {
        return setting;
    }

    public ChangeScope changeScope() {
        return changeScope;
    }

    /** 読み込んだ設定の世代ID */
    public Long originalGenerationID() {
        return setting.generationID();
    }

    /**
     * 範囲の面接枠が予約済みなら例外
     *
     * @throws IllegalStateException
     */
    public void verifyBooking() {
        if (setting.prototype().isBooked()) {
            throw new IllegalStateException(
                    String.format("予約済みの面接枠です。(interviewId=%s)", setting.prototype().id()));
        }
    }

    /** 範囲外を残した設定と、範囲の面接枠の設定を、それぞれ新しい世代で作ります。 */
    public Settings generateSettingsByScope(GenerationIDs generationIDs) {
        // The before and after parts come first, each under its own new generation ID. They are
        // copied into a list so the scope day's setting can be appended last.
        List<Setting> settings = new ArrayList<>(new SettingsBuilder(setting, generationIDs).keepByScope(changeScope).asSet());
        // Draws one more generation ID, after those used for the before and after parts.
        settings.add(setting.reduceRangeToInterviewDay(generationIDs.next()));
        return new Settings(settings);
    }
}
