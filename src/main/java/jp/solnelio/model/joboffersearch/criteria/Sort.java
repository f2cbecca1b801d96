/*
 * Maps a requested sort key to one of a few fixed ORDER BY texts, each ending in id.
 */
package jp.solnelio.model.joboffersearch.criteria;

import java.util.Map;

/**
 * 求人案件検索の並び順.
 *
 * キーは決まった並び順の一つを選ぶだけで、SQLには埋め込みません。知らないキーは案件ID順です。
 */
public class Sort {

    private static final String DEFAULT = "id";
    private static final Map<String, String> ORDERS = Map.of(
            "wage", "hourly_wage DESC, id",
            "updated", "updated_at DESC, id",
            "title", "title, id");

    private String sort;

    public void setSort(String sort) {
        this.sort = sort;
    }

    /** ORDER BY に続ける列 */
    public String orderBy() {
        // Map.of maps reject a null key on lookup, so null is handled first. For example, "wage"
        // gives "hourly_wage DESC, id" and "price" gives "id".
        return sort == null ? DEFAULT : ORDERS.getOrDefault(sort, DEFAULT);
    }
}
