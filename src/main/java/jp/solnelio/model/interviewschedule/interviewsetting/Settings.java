/*
 * Holds settings in a LinkedHashSet, which keeps insertion order. Because Setting defines no
 * equals, only the same instance passed twice collapses into one entry.
 */
package jp.solnelio.model.interviewschedule.interviewsetting;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 面接枠の設定の集まり.
 */
public class Settings {

    private final Set<Setting> settings;

    public Settings(List<Setting> settings) {
        this.settings = new LinkedHashSet<>(settings);
    }

    public Set<Setting> asSet() {
        return settings;
    }
}
