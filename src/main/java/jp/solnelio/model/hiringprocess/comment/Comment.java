/*
 * Immutable record of one comment about a candidate, holding the candidate id, the text and the
 * moment it was made.
 */
package jp.solnelio.model.hiringprocess.comment;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 求職者への採用コメント.
 */
public class Comment {

    private final Integer candidateId;
    private final String comment;
    private final DateAndTime commentedAt;

    /** 現在日時のコメント. */
    public Comment(Integer candidateId, String comment) {
        // Delegates to the full constructor with a freshly built DateAndTime, the same no-argument
        // form that Booking.timeStamp uses for the current time.
        this(candidateId, comment, new DateAndTime());
    }

    public Comment(Integer candidateId, String comment, DateAndTime commentedAt) {
        this.candidateId = candidateId;
        this.comment = comment;
        this.commentedAt = commentedAt;
    }

    public Integer candidateId() {
        return candidateId;
    }

    public String comment() {
        return comment;
    }

    /** コメント日時. */
    public DateAndTime commentedAt() {
        return commentedAt;
    }
}
