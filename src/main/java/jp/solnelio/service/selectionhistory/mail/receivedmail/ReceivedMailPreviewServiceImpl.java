/*
 * Serves both received-mail previews by passing the same selection event id to the matching
 * ReceivedMailRepository method; no mapping, checking or caching happens here, so repository
 * results pass through unchanged.
 */
package jp.solnelio.service.selectionhistory.mail.receivedmail;

import jp.solnelio.model.selectionhistory.mail.receivedmail.ReceivedMail;
import jp.solnelio.model.selectionhistory.mail.receivedmail.ReceivedMailRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("receivedMailPreviewService")
public class ReceivedMailPreviewServiceImpl implements ReceivedMailPreviewService {

    @Autowired
    private ReceivedMailRepository repository;

    @Override
    public ReceivedMail findBySelectionEventIdForHeadquarterMail(Integer selectionEventId) {
        return repository.findBySelectionEventIdForHeadquarterMail(selectionEventId);
    }

    @Override
    public ReceivedMail findBySelectionEventIdForSectionToHireMail(Integer selectionEventId) {
        return repository.findBySelectionEventIdForSectionToHireMail(selectionEventId);
    }

}
