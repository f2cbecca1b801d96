/*
 * Previews of the mail sent when a selection event is registered, fetched by event id in two
 * variants: one addressed to headquarters and one to the hiring section.
 */
package jp.solnelio.service.selectionhistory.mail.receivedmail;

import jp.solnelio.model.selectionhistory.mail.receivedmail.ReceivedMail;

public interface ReceivedMailPreviewService {

    /**
     * 本社宛の選考イベント登録時メールプレビューの取得
     * 
     * @param selectionEventId
     * @return
     */
    public ReceivedMail findBySelectionEventIdForHeadquarterMail(Integer selectionEventId);

    /**
     * 採用担当部署宛の選考イベント登録時メールプレビューの取得
     * 
     * @param selectionEventId
     * @return
     */
    public ReceivedMail findBySelectionEventIdForSectionToHireMail(Integer selectionEventId);

}
