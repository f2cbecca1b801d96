/*
 * Immutable pair of a candidate's section to hire and current selection status, handed out
 * unchanged through its two getters.
 */
package jp.solnelio.model.hiringprocess;

import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.selectionstatus.SelectionStatus;

/**
 * 求職者の採用状況(応募先の求人と選考ステータス).
 */
public class HiringStatus {

    private final SectionToHire sectionToHire;
    private final SelectionStatus selectionStatus;

    /**
     * Neither argument is checked, so a null passed here comes back from the matching getter.
     */
    public HiringStatus(SectionToHire sectionToHire, SelectionStatus selectionStatus) {
        this.sectionToHire = sectionToHire;
        this.selectionStatus = selectionStatus;
    }

    public SectionToHire getSectionToHire() {
        return sectionToHire;
    }

    public SelectionStatus selectionStatus() {
        return selectionStatus;
    }
}
