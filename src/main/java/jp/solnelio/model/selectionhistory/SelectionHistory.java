/*
 * Immutable snapshot of a candidate's events; List.copyOf keeps the order given and rejects null
 * elements.
 */
package jp.solnelio.model.selectionhistory;

import java.util.List;

/**
 * 候補者の選考履歴(選考日時の新しい順).
 */
public class SelectionHistory {

    private final List<SelectionEvent> events;

    public SelectionHistory(List<SelectionEvent> events) {
        this.events = List.copyOf(events);
    }

    public List<SelectionEvent> events() {
        return events;
    }
}
