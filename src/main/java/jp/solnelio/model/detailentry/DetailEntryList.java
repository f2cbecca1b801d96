/*
 * Holds one page of entry details as given; size() reports the count for that page.
 */
package jp.solnelio.model.detailentry;

import java.util.List;

/**
 * エントリー詳細の一覧(1ページ分).
 */
public class DetailEntryList {

    private final List<DetailEntry> list;

    /** 空の一覧. */
    public DetailEntryList() {
        // Delegates with List.of(), an immutable empty list, so nothing can be added to it.
        this(List.of());
    }

    public DetailEntryList(List<DetailEntry> list) {
        this.list = list;
    }

    public List<DetailEntry> list() {
        return list;
    }

    public int size() {
        return list.size();
    }
}
