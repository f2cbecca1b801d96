package jp.solnelio.model.hiringprocess.comment;

import jp.solnelio.model.primitive.DateAndTime;

/**
 * 求職者への採用コメント.
 */
public class Comment {

    private final Integer candidateId;
    private final String comment;
    private final DateAndTime commentedAt;

    /** 日時のないコメント(記録した時点の日時になります). */
    public Comment(Integer candidateId, String comment) {
        this(candidateId, comment, null);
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

    /** コメント日時(なければnull). */
    public DateAndTime commentedAt() {
        return commentedAt;
    }
}
