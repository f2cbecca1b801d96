/*
 * JSON response of the URL shortening API; Jackson builds this immutable object through the
 * @JsonCreator constructor from the shortUrl key.
 */
package jp.solnelio.model.messageboard.shortenedurl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 短縮URL APIのレスポンス(JSON).
 */
public class ShortenedUrlApiResponse {

    private final String shortUrl;

    @JsonCreator
    public ShortenedUrlApiResponse(@JsonProperty("shortUrl") String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String shortUrl() {
        return shortUrl;
    }
}
