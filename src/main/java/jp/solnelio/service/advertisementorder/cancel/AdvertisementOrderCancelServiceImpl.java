/*
 * Cancels an advertisement order and then mails a notice about it. The order-center account is
 * looked up first. The repository then records the cancellation against that account. Only after
 * that does the notification service mail about the given articles.
 */
package jp.solnelio.service.advertisementorder.cancel;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.AdvertisementOrderRepository;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccount;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccountRepository;
import jp.solnelio.service.advertisementorder.cancel.notification.AdvertisementOrderCancelNotificationMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this exact bean name, which any injection by name must match.
 */
@Service("advertisementOrderCancelServce")
public class AdvertisementOrderCancelServiceImpl implements AdvertisementOrderCancelService {

    @Autowired
    private AdvertisementOrderRepository advertisementOrderRepository;

    @Autowired
    private AdvertisementOrderCancelNotificationMailService notificationService;
    
    @Autowired
    private AdvertisementOrderCenterAccountRepository advertisementOrderCenterAccountRepository;

    @Override
    public void cancel(AdvertisementOrder order, ArticleList cancelArticles) {
        AdvertisementOrderCenterAccount advertisementOrderCenterAccount = advertisementOrderCenterAccountRepository.find();
        // Runs before the mail, so if the cancellation throws, the exception propagates and no
        // notice is sent.
        advertisementOrderRepository.cancel(order, advertisementOrderCenterAccount);
        notificationService.send(order, cancelArticles);
    }
}
