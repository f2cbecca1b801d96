/*
 * Immutable holder of a company's web domain string, as read from the web_domain table.
 */
package jp.solnelio.model.directentry.sectiontohire.joboffer;

/**
 * 企業の求人サイトのWebドメイン.
 */
public class WebDomain {

    private final String webDomain;

    public WebDomain(String webDomain) {
        this.webDomain = webDomain;
    }

    public String webDomain() {
        return webDomain;
    }
}
