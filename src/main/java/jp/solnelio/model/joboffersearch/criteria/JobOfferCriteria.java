/*
 * Search conditions: a fixed keyword and a Sort created for each instance. The sort key is set
 * through getSort().setSort.
 */
package jp.solnelio.model.joboffersearch.criteria;

/**
 * 求人案件の検索条件.
 */
public class JobOfferCriteria {

    private final String keyword;
    private final Sort sort = new Sort();

    /** @param keyword 案件名に含む語(nullは全件) */
    public JobOfferCriteria(String keyword) {
        this.keyword = keyword;
    }

    public String keyword() {
        return keyword;
    }

    public Sort getSort() {
        return sort;
    }
}
