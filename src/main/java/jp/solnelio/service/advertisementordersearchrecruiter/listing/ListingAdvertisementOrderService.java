/*
 * Declares the contract for turning search criteria into a list of advertisement order summaries.
 */
package jp.solnelio.service.advertisementordersearchrecruiter.listing;

import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummaryList;
import jp.solnelio.model.advertisementordersearch.criteria.Criteria;

public interface ListingAdvertisementOrderService {

    public AdvertisementOrderSummaryList listOf(Criteria criteria);

}
