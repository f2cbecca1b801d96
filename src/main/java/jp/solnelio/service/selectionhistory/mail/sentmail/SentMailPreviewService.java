package jp.solnelio.service.selectionhistory.mail.sentmail;

import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.mail.sentmail.SentMail;

/**
 * Read-only lookup of the mail that was sent for a given selection event.
 */
public interface SentMailPreviewService {
    /**
     * {@link SelectionEvent#id()}より{@link SentMail}を取得します。
     *
     * @param selectionEventId 選考イベントID
     * @return メール
     */
    SentMail findBySelectionEventId(Integer selectionEventId);
}
