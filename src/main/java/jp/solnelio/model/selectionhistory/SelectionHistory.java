package jp.solnelio.model.selectionhistory;

import java.util.List;

/**
 * 候補者の選考履歴(選考日時の新しい順).
 */
public class SelectionHistory {

    private final Integer candidateId;
    private final List<SelectionEvent> events;

    public SelectionHistory(Integer candidateId, List<SelectionEvent> events) {
        this.candidateId = candidateId;
        this.events = List.copyOf(events);
    }

    public Integer candidateId() {
        return candidateId;
    }

    public List<SelectionEvent> events() {
        return events;
    }
}
