/*
 * Declares sending of order notification mails. One overload covers a single article and the other
 * a list of articles, which may share hiring sections.
 */
package jp.solnelio.service.advertisementorder.register.notification;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;

/**
 * 求人広告申込みメールサービス
 */
public interface AdvertisementOrderNotificationMailService {
	void send(AdvertisementOrder advertisementOrder, ArticleList articleList);
	void send(AdvertisementOrder advertisementOrder, Article article);
}
