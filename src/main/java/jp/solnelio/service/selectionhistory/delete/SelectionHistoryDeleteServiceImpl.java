/*
 * Deletes one selection event by passing the candidate id and the event id, in that order, to the
 * repository; nothing is checked or returned here.
 */
package jp.solnelio.service.selectionhistory.delete;

import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryDeleteService")
public class SelectionHistoryDeleteServiceImpl implements SelectionHistoryDeleteService {

    @Autowired
    private SelectionHistoryRepository repository;

    @Override
    public void delete(Integer candidateId, Integer selectionEventId) {
        repository.removeById(candidateId, selectionEventId);
    }

}
