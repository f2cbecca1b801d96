/*
 * Holds one page of similar entries as the list given, in the id order DetailEntryRepository loads
 * them.
 */
package jp.solnelio.model.detailentry;

import java.util.List;

/**
 * 類似エントリー(同じ氏名とメールアドレスの他の求職者)の一覧(1ページ分).
 */
public class SimilarEntryList {

    private final List<DetailEntry> list;

    public SimilarEntryList(List<DetailEntry> list) {
        this.list = list;
    }

    public List<DetailEntry> list() {
        return list;
    }
}
