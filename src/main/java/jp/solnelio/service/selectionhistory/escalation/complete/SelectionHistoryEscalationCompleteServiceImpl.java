/*
 * Records completion of an escalation for a selection event by forwarding its id to the
 * repository; unlike registering or modifying an escalation, no notification mail is sent.
 */
package jp.solnelio.service.selectionhistory.escalation.complete;

import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionHistoryEscalationCompleteService")
public class SelectionHistoryEscalationCompleteServiceImpl implements SelectionHistoryEscalationCompleteService {

    @Autowired
    private SelectionHistoryRepository repository;

    @Override
    public void complete(Integer selectionEventId) {
        repository.complete(selectionEventId);
    }

}
