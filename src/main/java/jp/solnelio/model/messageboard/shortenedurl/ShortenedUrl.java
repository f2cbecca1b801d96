/*
 * Immutable wrapper for a shortened page URL string, stored without validation.
 */
package jp.solnelio.model.messageboard.shortenedurl;

/**
 * メッセージボードのページの短縮URL.
 */
public class ShortenedUrl {

    private final String value;

    public ShortenedUrl(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
