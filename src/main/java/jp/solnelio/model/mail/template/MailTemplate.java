/*
 * Holds the raw subject and body of a mail template, still containing the placeholders that
 * MailMessage fills.
 */
package jp.solnelio.model.mail.template;

/**
 * メールテンプレート.
 *
 * 件名と本文のプレースホルダは <code>${キー}</code> で書きます。
 */
public class MailTemplate {

    private final String subject;
    private final String body;

    public MailTemplate(String subject, String body) {
        this.subject = subject;
        this.body = body;
    }

    public String subject() {
        return subject;
    }

    public String body() {
        return body;
    }
}
