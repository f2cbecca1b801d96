/*
 * Declares lookup of a single advertisement order summary by its order id.
 */
package jp.solnelio.service.advertisementordersearchrecruiter.summary;

import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummary;

public interface AdvertisementOrderSummaryService {
    public AdvertisementOrderSummary findByAdvertisementOrderId(Integer advertisementOrderId);
}
