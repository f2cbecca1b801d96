/*
 * Immutable result of one order: the publication day and the application count. The id stays null
 * until the result is stored; register ignores it and modify needs it to find the row.
 */
package jp.solnelio.model.advertisementorderresult;

import java.time.LocalDate;

/**
 * 案件の掲載実績.
 */
public class AdvertisementOrderResult {

    private final Integer id;
    private final LocalDate publishedOn;
    private final Integer applicationCount;

    /**
     * @param id 実績のID(登録前はnull)
     * @param publishedOn 掲載日
     * @param applicationCount 応募数
     */
    public AdvertisementOrderResult(Integer id, LocalDate publishedOn, Integer applicationCount) {
        this.id = id;
        this.publishedOn = publishedOn;
        this.applicationCount = applicationCount;
    }

    public Integer id() {
        return id;
    }

    public LocalDate publishedOn() {
        return publishedOn;
    }

    public Integer applicationCount() {
        return applicationCount;
    }
}
