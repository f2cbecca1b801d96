package jp.solnelio.service.advertisementorder.modify;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;

/**
 * Modifies an order, either for a single article or for a list of articles.
 */
public interface AdvertisementOrderModifyService {

    /**
     * 掲載修正
     * 
     * @param order 変更掲載
     * @param item 変更アイテム
     * @param article 変更記事
     */
    public void modify(
            AdvertisementOrder order,
            Item item,
            Article article);

    /**
     * 掲載修正
     * 
     * @param order 変更掲載
     * @param item 変更アイテム
     * @param articles 変更記事
     */
    public void modify(
            AdvertisementOrder order,
            Item item,
            ArticleList articles);

}
