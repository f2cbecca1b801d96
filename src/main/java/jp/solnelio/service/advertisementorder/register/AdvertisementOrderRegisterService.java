/*
 * Declares registration of a job advertisement order together with its item. There are two
 * overloads: one takes a single article and the other a list of articles.
 */
package jp.solnelio.service.advertisementorder.register;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;

/**
 * 求人広告申込み登録サービス
 */
public interface AdvertisementOrderRegisterService {
	void register(AdvertisementOrder advertisementOrder, Item item, Article article);
	void register(AdvertisementOrder advertisementOrder, Item item, ArticleList articles);
}
