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
        // No mail request id is passed here, so this path records an event without a sent mail.
        this.repository.register(selectionHistoryId, type, contents);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void register(Integer selectionHistoryId, SelectionEventType type, Contents contents, Integer mailRequestId) {
        // The mail request id is stored with the event, so the mail it sent can be shown later.
        this.repository.register(selectionHistoryId, type, contents, mailRequestId);
    }
}
