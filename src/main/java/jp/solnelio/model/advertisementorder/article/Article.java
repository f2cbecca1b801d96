/*
 * Wraps the workplace that one article is for; the repository stores only that workplace's id.
 */
package jp.solnelio.model.advertisementorder.article;

import jp.solnelio.model.workplace.Workplace;

/**
 * 掲載の記事(勤務地ごとに一つ).
 */
public class Article {

    private final Workplace workplace;

    public Article(Workplace workplace) {
        this.workplace = workplace;
    }

    public Workplace workplace() {
        return workplace;
    }
}
