/*
 * Serves the item popup by passing the search criteria straight to ItemPopupRepository. One call
 * yields the media options as a string map, the other the matching items. No filtering or
 * transformation happens here.
 */
package jp.solnelio.service.advertisementorder.item.popup;

import java.util.Map;

import jp.solnelio.model.advertisementorder.item.ItemList;
import jp.solnelio.model.advertisementorder.popup.item.criteria.ItemPopupRepository;
import jp.solnelio.model.advertisementorder.popup.item.criteria.ItemPopupSearchCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ItemPopupServiceImpl implements ItemPopupService {

    @Autowired
    private ItemPopupRepository repository;

    @Override
    public Map<String, String> mediaOptions(ItemPopupSearchCriteria criteria) {
        return repository.mediaOptionsBy(criteria);
    }

    @Override
    public ItemList search(ItemPopupSearchCriteria criteria) {
        return repository.search(criteria);
    }
}
