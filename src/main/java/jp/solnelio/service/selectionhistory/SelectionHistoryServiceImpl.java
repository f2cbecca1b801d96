/*
 * Implements the read-only selection history lookups by handing each call straight to
 * SelectionHistoryRepository, with no checks or changes of its own, so results, including any null
 * or empty value, come back exactly as the repository returns them.
 */
package jp.solnelio.service.selectionhistory;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistory;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryService")
public class SelectionHistoryServiceImpl implements SelectionHistoryService {

    @Autowired
    private SelectionHistoryRepository repository;

    @Override
    public SelectionHistory listByCandidateId(Integer candidateId) {

        return repository.listByCandidateId(candidateId);

    }

    @Override
    public SelectionEvent findById(Integer selectionEventId) {
        return repository.findById(selectionEventId);
    }

    @Override
    public SelectionEvent findLatestByCandidateId(Integer candidateId) {
        return repository.findLatestByCandidateId(candidateId);
    }

}
