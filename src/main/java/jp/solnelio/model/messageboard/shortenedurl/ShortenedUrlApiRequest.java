/*
 * JSON body for the URL shortening API; @JsonProperty on the private final fields lets Jackson
 * write companyId and longUrl without getters.
 */
package jp.solnelio.model.messageboard.shortenedurl;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 短縮URL APIへのリクエスト(JSON).
 */
public class ShortenedUrlApiRequest {

    @JsonProperty
    private final String companyId;

    @JsonProperty
    private final String longUrl;

    public ShortenedUrlApiRequest(String companyId, String longUrl) {
        this.companyId = companyId;
        this.longUrl = longUrl;
    }
}
