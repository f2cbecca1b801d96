/*
 * Wraps the summaries of one search in the order given.
 */
package jp.solnelio.model.advertisementorder.summary;

import java.util.List;

/**
 * 掲載の概要の一覧.
 */
public class AdvertisementOrderSummaryList {

    private final List<AdvertisementOrderSummary> summaries;

    public AdvertisementOrderSummaryList(List<AdvertisementOrderSummary> summaries) {
        this.summaries = summaries;
    }

    public List<AdvertisementOrderSummary> summaries() {
        return summaries;
    }
}
