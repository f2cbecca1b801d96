/*
 * Exposes two application.properties values: the shortened-URL API endpoint and the board URL
 * format. Startup fails if either key cannot be resolved.
 */
package jp.solnelio.model.messageboard;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * メッセージボードの設定値(application.properties).
 */
@Component
public class MessageBoardProperties {

    @Value("${messageboard.shortenedurl-api.url}")
    private String shortenedurlApiUrl;

    /** ボードのURLの書式: 企業のWebドメイン、ボードIDの順に埋め込みます。 */
    @Value("${messageboard.url-format}")
    private String urlFormat;

    public String shortenedurlApiUrl() {
        return shortenedurlApiUrl;
    }

    public String urlFormat() {
        return urlFormat;
    }
}
