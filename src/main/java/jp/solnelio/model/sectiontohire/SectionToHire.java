/*
 * Immutable section to hire with an id and a name; name() and getName() return the same value, the
 * latter in bean getter form.
 */
package jp.solnelio.model.sectiontohire;

/**
 * 求人(募集する店舗).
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

    public String getName() {
        return name;
    }
}
