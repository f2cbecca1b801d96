/*
 * Looks up the mail recorded for a selection event by passing the event id directly to the sent
 * mail repository, with no checks or conversion of its own.
 */
package jp.solnelio.service.selectionhistory.mail.sentmail;

import jp.solnelio.model.selectionhistory.mail.sentmail.SentMail;
import jp.solnelio.model.selectionhistory.mail.sentmail.SentMailRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sentMailPreviewService")
public class SentMailPreviewServiceImpl implements SentMailPreviewService {

    @Autowired
    private SentMailRepository repository;

    @Override
    public SentMail findBySelectionEventId(Integer selectionEventId) {
        // Whatever the repository returns is handed back to the caller unchanged.
        return repository.findBySelectionEventId(selectionEventId);
    }

}
