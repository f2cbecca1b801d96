/*
 * Holds one job offer: its ID, the ID of the workplace it belongs to, a title and an optional
 * hourly wage.
 */
package jp.solnelio.model.joboffer;

/**
 * 求人案件.
 *
 * 勤務地に属します。
 */
public class JobOffer {

    private final Integer id;
    private final Integer workplaceId;
    private final String title;
    /**
     * May be null. The repository reads it with getObject, so a missing wage stays null instead of
     * becoming 0.
     */
    private final Integer hourlyWage;

    public JobOffer(Integer id, Integer workplaceId, String title, Integer hourlyWage) {
        this.id = id;
        this.workplaceId = workplaceId;
        this.title = title;
        this.hourlyWage = hourlyWage;
    }

    public Integer id() {
        return id;
    }

    public Integer workplaceId() {
        return workplaceId;
    }

    public String title() {
        return title;
    }

    /** 時給(円) */
    public Integer hourlyWage() {
        return hourlyWage;
    }
}
