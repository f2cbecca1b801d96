/*
 * Wraps one Candidate as an entry detail; candidate() and getCandidate() return the same object
 * under two naming styles.
 */
package jp.solnelio.model.detailentry;

import jp.solnelio.model.hiringprocess.Candidate;

/**
 * エントリー詳細(求職者とそのコメント、媒体付加情報、アンケート).
 */
public class DetailEntry {

    private final Candidate candidate;

    public DetailEntry(Candidate candidate) {
        this.candidate = candidate;
    }

    public Candidate candidate() {
        return candidate;
    }

    public Candidate getCandidate() {
        return candidate;
    }
}
