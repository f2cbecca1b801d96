package jp.solnelio.service.selectionhistory.register;

import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each overload maps one-to-one onto the repository overload with the same parameters, so the
 * service adds no rules of its own.
 */
@Service("selectionHistoryRegisterService")
public class SelectionHistoryRegisterServiceImpl implements SelectionHistoryRegisterService {

    @Autowired
    private SelectionHistoryRepository repository;

    /**
     * {@inheritDoc}
     */
    @Override
    public void register(Integer selectionHistoryId, SelectionEvent event) {
        this.repository.register(selectionHistoryId, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void register(Integer selectionHistoryId, SelectionEventType type, Contents contents) {
        // No source escalation id is passed here, so this path records an event without linking it
        // to an escalation.
        this.repository.register(selectionHistoryId, type, contents);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void register(Integer selectionHistoryId, SelectionEventType type, Contents contents, Integer sourceEscalationId) {
        // The source escalation id is forwarded with the event so the new event stays tied to the
        // escalation it replies to.
        this.repository.register(selectionHistoryId, type, contents, sourceEscalationId);
    }
}
