package jp.solnelio.model.detailentry.search.criteria.condition.hiring;

/**
 * 検索条件で選んだ求人.
 */
public class SectionToHire {

    private final Integer id;
    private final String name;

    public SectionToHire(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }
}
