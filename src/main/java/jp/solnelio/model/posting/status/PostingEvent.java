/*
 * Immutable record of one state change of a posting: the posting's id, the event type and when it
 * happened. PostingEventFactory creates it and PostingEventRepository stores it.
 */
package jp.solnelio.model.posting.status;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 掲載イベント.
 */
public class PostingEvent {

    private final Integer postingId;
    private final PostingEventType type;
    private final DateAndTime occurredAt;

    public PostingEvent(Integer postingId, PostingEventType type, DateAndTime occurredAt) {
        this.postingId = postingId;
        this.type = type;
        this.occurredAt = occurredAt;
    }

    public Integer postingId() {
        return postingId;
    }

    public PostingEventType type() {
        return type;
    }

    public DateAndTime occurredAt() {
        return occurredAt;
    }
}
