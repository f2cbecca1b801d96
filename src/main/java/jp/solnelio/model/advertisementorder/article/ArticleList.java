/*
 * Holds one order's articles as the given list, which the repository iterates in order.
 */
package jp.solnelio.model.advertisementorder.article;

import java.util.List;

/**
 * 記事の一覧.
 */
public class ArticleList {

    private final List<Article> articles;

    public ArticleList(List<Article> articles) {
        this.articles = articles;
    }

    public List<Article> articles() {
        return articles;
    }
}
