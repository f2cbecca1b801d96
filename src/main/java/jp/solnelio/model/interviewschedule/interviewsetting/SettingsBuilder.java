/*
 * Derives new settings from one setting, each under a generation ID drawn from GenerationIDs.
 * settingsToRegister copies the whole range under one new ID. keepByScope and removeAndDivide keep
 * the days before and after a scope day, drop that day, and turn each non-empty side into its own
 * setting. Each part built calls next once.
 */
package jp.solnelio.model.interviewschedule.interviewsetting;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import jp.solnelio.model.interviewschedule.interviewsetting.propagation.GenerationIDs;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;

/**
 * 設定から、登録する設定を新しい世代で作ります.
 */
public class SettingsBuilder {

    private final Setting setting;
    private final GenerationIDs generationIDs;

    public SettingsBuilder(Setting setting, GenerationIDs generationIDs) {
        this.setting = setting;
        this.generationIDs = generationIDs;
    }

    /** 新しい世代の設定 */
    public Settings settingsToRegister() {
        Propagation propagation = setting.propagation();
        // Keeps the prototype, the range and the weekdays, and replaces only the generation ID.
        return new Settings(List.of(new Setting(setting.prototype(),
                propagation.part(generationIDs.next(), propagation.firstDay(), propagation.lastDay()))));
    }

    /** プロトタイプの日を除いた範囲を、前と後に分けた設定 */
    public Settings removeAndDivide() {
        return keepByScope(new ChangeScope(setting.prototype().date()));
    }

    /** 範囲のうち、変更範囲の前と後を、それぞれ新しい世代とした設定 */
    public Settings keepByScope(ChangeScope changeScope) {
        List<Setting> parts = new ArrayList<>();
        // The before side is added ahead of the after side, so it draws its generation ID first.
        addPart(parts, changeScope::isBefore);
        addPart(parts, changeScope::isAfter);
        return new Settings(parts);
    }

    private void addPart(List<Setting> parts, Predicate<LocalDate> inPart) {
        List<LocalDate> days = setting.propagation().days().stream().filter(inPart).toList();
        // A side with no creation day yields no setting and takes no ID. For example, a scope on
        // the range's first day gives only the after part.
        if (!days.isEmpty()) {
            parts.add(part(days));
        }
    }

    /** 作成する日の最初から最後までを範囲とし、最初の日をプロトタイプの日とした新しい世代の設定 */
    private Setting part(List<LocalDate> days) {
        // days comes from Propagation.days in ascending order, so the new range shrinks to the
        // actual creation days. For example, a range of days 1 to 10 repeating only on days 3 and
        // 8, split at day 5, gives 3 to 3 and 8 to 8.
        LocalDate first = days.get(0);
        LocalDate last = days.get(days.size() - 1);
        // The prototype copy gets a null ID and the part's first day, passed as a java.sql.Date.
        return new Setting(setting.prototype().copyForDay(null, Date.valueOf(first)),
                setting.propagation().part(generationIDs.next(), first, last));
    }
}
