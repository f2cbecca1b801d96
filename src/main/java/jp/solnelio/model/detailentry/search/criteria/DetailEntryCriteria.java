/*
 * Immutable pair of optional search filters read by DetailEntrySearch. A null field adds no
 * condition, and the name is matched anywhere within the candidate name.
 */
package jp.solnelio.model.detailentry.search.criteria;

/**
 * エントリー詳細の検索条件(指定しない条件はnull).
 */
public class DetailEntryCriteria {

    private final String name;
    private final Integer sectionToHireId;

    /**
     * @param name 氏名(部分一致)
     * @param sectionToHireId 応募先の求人ID
     */
    public DetailEntryCriteria(String name, Integer sectionToHireId) {
        this.name = name;
        this.sectionToHireId = sectionToHireId;
    }

    public String name() {
        return name;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }
}
