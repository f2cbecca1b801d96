package jp.solnelio.service.advertisementorder.cancel.notification;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.ArticleList;

/**
 * 募集広告掲載取消通知メールを送信する
 */
public interface AdvertisementOrderCancelNotificationMailService {

    /**
     * 掲載取消通知メールを送信する
     * 
     * @param advertisementOrder 掲載
     * @param articleList 記事
     */
    public void send(
            AdvertisementOrder advertisementOrder,
            ArticleList articleList);
}
