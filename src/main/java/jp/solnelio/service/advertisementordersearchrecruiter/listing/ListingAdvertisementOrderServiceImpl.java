/*
 * Implements the listing contract by passing the criteria unchanged to an injected
 * AdvertisementOrderSearch and returning its result without filtering or mapping.
 */
package jp.solnelio.service.advertisementordersearchrecruiter.listing;

import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummaryList;
import jp.solnelio.model.advertisementordersearch.AdvertisementOrderSearch;
import jp.solnelio.model.advertisementordersearch.criteria.Criteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("listingAdvertisementOrderService")
public class ListingAdvertisementOrderServiceImpl implements ListingAdvertisementOrderService {

    @Autowired
    private AdvertisementOrderSearch advertisementOrderSearch;

    @Override
    public AdvertisementOrderSummaryList listOf(Criteria criteria) {
        // Whatever the search returns reaches the caller untouched, so any empty-result handling
        // belongs to callers or the search.
        return advertisementOrderSearch.listOf(criteria);
    }
}
