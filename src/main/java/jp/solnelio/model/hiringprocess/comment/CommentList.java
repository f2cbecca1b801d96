/*
 * Holds a candidate's comments in a list kept exactly as given, so the order is set by whoever
 * builds it.
 */
package jp.solnelio.model.hiringprocess.comment;

import java.util.List;

/**
 * 求職者のコメント一覧(古い順).
 */
public class CommentList {

    private final List<Comment> list;

    public CommentList(List<Comment> list) {
        this.list = list;
    }

    public List<Comment> list() {
        return list;
    }
}
