/*
 * Immutable row of an order search: id, item and media names, the joined workplace names, the
 * start date and the status.
 */
package jp.solnelio.model.advertisementorder.summary;

import java.time.LocalDate;

import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;

/**
 * 掲載の概要(検索結果の一行).
 */
public class AdvertisementOrderSummary {

    private final Integer id;
    private final String itemName;
    private final String mediaName;
    /**
     * One string covers all the workplaces, not a list, so callers cannot split it back into ids.
     */
    private final String workplaces;
    private final LocalDate publicationDate;
    /**
     * Holds the enum constant that matches the status name stored by the repository.
     */
    private final OrderStatus orderStatus;

    /**
     * @param workplaces 勤務地名(「、」区切り)
     */
    public AdvertisementOrderSummary(Integer id, String itemName, String mediaName, String workplaces,
            LocalDate publicationDate, OrderStatus orderStatus) {
        this.id = id;
        this.itemName = itemName;
        this.mediaName = mediaName;
        this.workplaces = workplaces;
        this.publicationDate = publicationDate;
        this.orderStatus = orderStatus;
    }

    public Integer id() {
        return id;
    }

    public String itemName() {
        return itemName;
    }

    public String mediaName() {
        return mediaName;
    }

    public String workplaces() {
        return workplaces;
    }

    public LocalDate publicationDate() {
        return publicationDate;
    }

    public OrderStatus orderStatus() {
        return orderStatus;
    }
}
