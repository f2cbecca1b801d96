/*
 * Implements the summary lookup by handing the id straight to an injected
 * AdvertisementOrderSearch, the same type the listing service delegates to, and returning its
 * answer.
 */
package jp.solnelio.service.advertisementordersearchrecruiter.summary;

import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummary;
import jp.solnelio.model.advertisementordersearch.AdvertisementOrderSearch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderSummaryService")
public class AdvertisementOrderSummaryServiceImpl implements AdvertisementOrderSummaryService {

    @Autowired
    private AdvertisementOrderSearch advertisementOrderSearch;

    @Override
    public AdvertisementOrderSummary findByAdvertisementOrderId(Integer advertisementOrderId) {
        // A null id is passed through unchecked, so its handling is left entirely to the search.
        return advertisementOrderSearch.findByAdvertisementOrderId(advertisementOrderId);
    }
}
