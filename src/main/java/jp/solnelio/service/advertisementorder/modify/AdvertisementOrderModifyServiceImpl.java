/*
 * Applies a modification to an advertisement order and then mails a notice about it, for either
 * one article or an article list. Both overloads persist through the repository first and notify
 * second, calling the matching notification overload.
 */
package jp.solnelio.service.advertisementorder.modify;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.AdvertisementOrderRepository;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.item.Item;
import jp.solnelio.service.advertisementorder.modify.notification.AdvertisementOrderModifyNotificationMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderModifyService")
public class AdvertisementOrderModifyServiceImpl implements AdvertisementOrderModifyService {

    @Autowired
    private AdvertisementOrderRepository repository;

    @Autowired
    private AdvertisementOrderModifyNotificationMailService notificationService;

    @Override
    public void modify(AdvertisementOrder order, Item item, Article article) {
        // Persisted before mailing, so a failure here throws before any notice is sent.
        repository.modify(order, item, article);
        notificationService.send(order, article);
    }

    @Override
    public void modify(AdvertisementOrder order, Item item, ArticleList articles) {
        // Same order of steps as the single-article form.
        repository.modify(order, item, articles);
        notificationService.send(order, articles);
    }

}
