/*
 * Hands out generation IDs by calling the supplier on each next call. Nothing is cached, so every
 * call asks the source again.
 */
package jp.solnelio.model.interviewschedule.interviewsetting.propagation;

import java.util.function.Supplier;

/**
 * 世代IDの払い出し.
 */
public class GenerationIDs {

    private final Supplier<Long> source;

    public GenerationIDs(Supplier<Long> source) {
        this.source = source;
    }

    /** 新しい世代ID */
    public Long next() {
        return source.get();
    }
}
