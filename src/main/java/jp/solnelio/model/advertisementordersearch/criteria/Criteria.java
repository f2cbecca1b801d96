/*
 * Holds the two optional filters for the order search. AdvertisementOrderSearch.listOf adds an SQL
 * condition only for a non-null field, so new Criteria(null, null) lists every order.
 */
package jp.solnelio.model.advertisementordersearch.criteria;

import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;

/**
 * 採用担当者の掲載検索条件.
 *
 * null の条件は絞り込みに使いません。
 */
public class Criteria {

    private final Integer sectionToHireId;
    private final OrderStatus orderStatus;

    /**
     * @param sectionToHireId 記事の勤務地が採用する所属(店舗)のID
     * @param orderStatus 掲載の状態
     */
    public Criteria(Integer sectionToHireId, OrderStatus orderStatus) {
        this.sectionToHireId = sectionToHireId;
        this.orderStatus = orderStatus;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public OrderStatus orderStatus() {
        return orderStatus;
    }
}
