/*
 * Holds a mail template and the values for its placeholders, and fills the subject and body on
 * demand. The parameter map is a private copy that callers may change through parameters() before
 * calling contents().
 */
package jp.solnelio.model.mail.message;

import java.util.HashMap;
import java.util.Map;

import jp.solnelio.model.mail.template.MailTemplate;

/**
 * メールメッセージ.
 *
 * テンプレートと、その <code>${キー}</code> に埋め込むパラメータを持ちます。
 */
public class MailMessage {

    private final MailTemplate template;
    private final Map<String, String> parameters;

    public MailMessage(MailTemplate template, Map<String, String> parameters) {
        this.template = template;
        this.parameters = new HashMap<>(parameters);
    }

    /** 同じテンプレートで、パラメータを差し替えたメッセージを作成します。 */
    public MailMessage(MailMessage message, Map<String, String> parameters) {
        // The given parameters replace the source message's parameters rather than merging with
        // them.
        this(message.template, parameters);
    }

    /** このメッセージ自身のパラメータ(変更可能)を返します。 */
    public Map<String, String> parameters() {
        return parameters;
    }

    /** パラメータを埋め込んだ件名と本文を返します。 */
    public MailContents contents() {
        return new MailContents(new MailSubject(fill(template.subject())), new MailBody(fill(template.body())));
    }

    private String fill(String text) {
        String filled = text;
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            // Each key replaces every occurrence of its placeholder. A null value is written as
            // the text "null".
            filled = filled.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return filled;
    }
}
