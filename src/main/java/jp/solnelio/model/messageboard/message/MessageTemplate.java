/*
 * Immutable holder for a template body as MessageRepository reads it; the body is returned as
 * stored, with its placeholders still unfilled.
 */
package jp.solnelio.model.messageboard.message;

/**
 * メッセージテンプレート.
 *
 * 本文のプレースホルダは <code>${キー}</code> で書きます。
 */
public class MessageTemplate {

    private final String body;

    public MessageTemplate(String body) {
        this.body = body;
    }

    public String body() {
        return body;
    }
}
