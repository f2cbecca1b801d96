/*
 * Hands out a reserved list of interview IDs one at a time, in list order. The list is copied
 * first, and calling next past its end throws NoSuchElementException.
 */
package jp.solnelio.model.interviewschedule.interviewsetting.propagation;

import java.util.Iterator;
import java.util.List;

/**
 * 予約済みの面接ID.
 */
public class InterviewIDs {

    private final Iterator<Long> ids;

    public InterviewIDs(List<Long> ids) {
        this.ids = List.copyOf(ids).iterator();
    }

    /** 次の面接ID */
    public Long next() {
        return ids.next();
    }
}
