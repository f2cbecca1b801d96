/*
 * Immutable value holding an order's id, publication start date and operational note. The
 * repository takes the item and the articles as separate arguments next to it.
 */
package jp.solnelio.model.advertisementorder;

import java.time.LocalDate;

/**
 * 求人広告の掲載(申込).
 *
 * アイテムと記事は登録・修正のときに別に渡します。
 */
public class AdvertisementOrder {

    /**
     * The repository writes this id as the primary key, so it must be set before register is
     * called.
     */
    private final Integer id;
    private final LocalDate publicationDate;
    private final String operationalNote;

    /**
     * @param id 掲載ID
     * @param publicationDate 掲載開始日
     * @param operationalNote 業務伝言
     */
    public AdvertisementOrder(Integer id, LocalDate publicationDate, String operationalNote) {
        this.id = id;
        this.publicationDate = publicationDate;
        this.operationalNote = operationalNote;
    }

    public Integer id() {
        return id;
    }

    public LocalDate publicationDate() {
        return publicationDate;
    }

    public String operationalNote() {
        return operationalNote;
    }
}
