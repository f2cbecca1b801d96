/*
 * Links a workplace id to the id of the section (store) that hires for it.
 */
package jp.solnelio.model.workplace;

/**
 * 勤務地.
 */
public class Workplace {

    private final Integer id;
    /**
     * Loaded with rs.getInt, so a SQL NULL column arrives here as 0, not null.
     */
    private final Integer sectionToHireId;

    /**
     * @param id 勤務地ID
     * @param sectionToHireId 採用する所属(店舗)のID
     */
    public Workplace(Integer id, Integer sectionToHireId) {
        this.id = id;
        this.sectionToHireId = sectionToHireId;
    }

    public Integer id() {
        return id;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }
}
