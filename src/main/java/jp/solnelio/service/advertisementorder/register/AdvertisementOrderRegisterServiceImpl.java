/*
 * Registers an order and then mails notifications about it, in that fixed order. Both overloads
 * first pass the order, item and article or articles to the order repository's register call. They
 * then pass the order and the same article or articles to the notification mail service. If
 * register throws, no mail is sent. If sending throws, the registration has already been called
 * and nothing in this class undoes it.
 */
package jp.solnelio.service.advertisementorder.register;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.AdvertisementOrderRepository;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;
import jp.solnelio.service.advertisementorder.register.notification.AdvertisementOrderNotificationMailService;
import jp.solnelio.service.joboffer.JobOfferService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 求人広告申込みを登録するサービス
 */
@Service("advertisementOrderRegisterService")
public class AdvertisementOrderRegisterServiceImpl implements AdvertisementOrderRegisterService {
	@Autowired
	private AdvertisementOrderRepository repository;
	@Autowired
	private AdvertisementOrderNotificationMailService notificationService;
	@Autowired
	private JobOfferService jobOfferService;

	@Override
	public void register(AdvertisementOrder advertisementOrder, Item item, Article article) {
		repository.register(advertisementOrder, item, article);
		// This runs only after register has returned without throwing.
		notificationService.send(advertisementOrder, article);
	}

	@Override
	public void register(AdvertisementOrder advertisementOrder, Item item, ArticleList articles) {
		repository.register(advertisementOrder, item, articles);
		// The article list goes to the list overload of send. That overload mails each distinct
		// hiring section once, not once per article.
		notificationService.send(advertisementOrder, articles);
	}
}
