package jp.solnelio.service.advertisementorder.modify.notification;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;

/**
 * 募集広告掲載修正通知メールを送信する
 */
public interface AdvertisementOrderModifyNotificationMailService {

    /**
     * 掲載修正通知メールを送信する
     * 
     * @param advertisementOrder 掲載
     * @param article 修正記事
     */
    public void send(
            AdvertisementOrder advertisementOrder,
            Article article);
    
    
    /**
     * 掲載修正通知メールを送信する
     * 
     * @param advertisementOrder 掲載
     * @param articleList 修正記事
     */
    public void send(
            AdvertisementOrder advertisementOrder,
            ArticleList articleList);  
}
