/*
 * Renders the mail that the head office or the hiring section receives about one selection event.
 * Both public finders delegate to find, each with its own template key. find loads the event
 * through SelectionHistoryRepository and fills four named placeholders from the event's type and
 * contents. It then renders the template fetched with the inherited findByKey. An unknown event id
 * yields null rather than an exception.
 */
package jp.solnelio.model.selectionhistory.mail.receivedmail;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.mail.message.MailContents;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplateRepositorySupport;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionHistoryRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 選考イベントについて受け取るメールのリポジトリ.
 *
 * 受取先ごとのテンプレートに、選考イベントの種別、日時、説明、実施者を埋め込みます。
 */
@Repository
public class ReceivedMailRepository extends MailTemplateRepositorySupport {

    @Autowired
    private SelectionHistoryRepository selectionHistoryRepository;

    /** 本社宛のメール(イベントがなければnull) */
    public ReceivedMail findBySelectionEventIdForHeadquarterMail(Integer selectionEventId) {
        return find(selectionEventId, "selectionhistory.receivedmail.HEADQUARTER");
    }

    /** 採用担当部署宛のメール(イベントがなければnull) */
    public ReceivedMail findBySelectionEventIdForSectionToHireMail(Integer selectionEventId) {
        return find(selectionEventId, "selectionhistory.receivedmail.SECTION_TO_HIRE");
    }

    /**
     * The template key alone decides the recipient; the four map keys below must match the
     * placeholder names used inside that template.
     */
    private ReceivedMail find(Integer selectionEventId, String templateKey) {
        SelectionEvent event = selectionHistoryRepository.findById(selectionEventId);
        if (event == null) {
            return null;
        }
        Contents contents = event.contents();
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("選考イベント種別", event.type().label());
        // Formats to the minute and drops seconds, e.g. 2027-01-15 09:05:30 becomes "2027年01月15日
        // 09時05分".
        parameters.put("選考日時",
                new SimpleDateFormat("yyyy年MM月dd日 HH時mm分").format(contents.selectionDatetime().value()));
        parameters.put("説明", contents.description().value());
        parameters.put("実施者", contents.actor().name());
        // MailMessage combines the template with the parameters; the rendered message text becomes
        // the body of the returned mail.
        MailContents mail = new MailMessage(findByKey(templateKey), parameters).contents();
        return new ReceivedMail(mail.subject(), mail.message());
    }
}
