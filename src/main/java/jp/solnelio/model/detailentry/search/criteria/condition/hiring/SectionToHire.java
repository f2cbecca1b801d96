/*
 * Subclass of the section-to-hire value that adds nothing, passing the id and name straight to its
 * parent.
 */
package jp.solnelio.model.detailentry.search.criteria.condition.hiring;

/**
 * 検索条件で選んだ求人.
 */
public class SectionToHire extends jp.solnelio.model.sectiontohire.SectionToHire {

    public SectionToHire(Integer id, String name) {
        super(id, name);
    }
}
