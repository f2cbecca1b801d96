/*
 * Spring component that stamps each new posting event with the clock time at creation, through
 * DateAndTime's no-argument constructor.
 */
package jp.solnelio.model.posting.status;

import jp.solnelio.model.primitive.DateAndTime;

import org.springframework.stereotype.Component;

/**
 * 掲載イベントのファクトリ.
 */
@Component
public class PostingEventFactory {

    /** 現在日時に起きたイベントを作ります。 */
    public PostingEvent create(Integer postingId, PostingEventType type) {
        return new PostingEvent(postingId, type, new DateAndTime());
    }
}
