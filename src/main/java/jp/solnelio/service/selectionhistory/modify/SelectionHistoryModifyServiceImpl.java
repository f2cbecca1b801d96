/*
 * Updates a selection event within a selection history by passing both arguments unchanged to the
 * selection history repository, adding no validation or extra steps of its own.
 */
package jp.solnelio.service.selectionhistory.modify;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryModifyService")
public class SelectionHistoryModifyServiceImpl implements SelectionHistoryModifyService {

    @Autowired
    private SelectionHistoryRepository repository;

    /**
     * {@inheritDoc}
     */
    @Override
    public void modify(Integer selectionHistoryId, SelectionEvent event) {
        // Any exception thrown by the repository reaches the caller as is.
        this.repository.modify(selectionHistoryId, event);
    }
}
