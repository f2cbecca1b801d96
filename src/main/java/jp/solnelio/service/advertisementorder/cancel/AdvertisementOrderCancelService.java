/*
 * Declares the cancellation of an advertisement order, taking the order to cancel and the articles
 * whose cancellation is reported.
 */
package jp.solnelio.service.advertisementorder.cancel;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.ArticleList;

public interface AdvertisementOrderCancelService {
    /**
     * 掲載取消
     * 
     * @param order 取消掲載
     * @param cancelArticles 取消する記事
     */
    public void cancel(AdvertisementOrder order, ArticleList cancelArticles);
}
