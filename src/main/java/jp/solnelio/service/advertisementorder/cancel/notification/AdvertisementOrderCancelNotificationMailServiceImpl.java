/*
 * Sends the cancellation notice mails for an advertisement order to four recipient groups: shop
 * users per hiring section, SV users, order-center users and HQ. send() loads the order's mail
 * parameters once and reuses them for every message; only the template differs from group to
 * group. A group is mailed only if the isCallCenter() flag of its settings entry is true; that
 * entry is looked up by the same MailTemplateType as the group's template. Calls run in a fixed
 * order: shop mails per distinct section, one SV mail for all collected sections, then the order
 * center, then HQ.
 */
package jp.solnelio.service.advertisementorder.cancel.notification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.article.Article;
import jp.solnelio.model.advertisementorder.article.ArticleList;
import jp.solnelio.model.advertisementorder.notification.mailtemplate.MailTemplateRepository;
import jp.solnelio.model.advertisementorder.notification.mailtemplate.MailTemplateType;
import jp.solnelio.model.advertisementorder.notification.parameter.AdvertisementOrderParameter;
import jp.solnelio.model.advertisementorder.notification.parameter.AdvertisementOrderParameterRepository;
import jp.solnelio.model.advertisementorder.notification.settings.SendMailSettingsRepository;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.model.workplace.WorkplaceRepository;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 募集広告掲載取消
 */
@Service("advertisementOrderCancelNotificationMailService")
public class AdvertisementOrderCancelNotificationMailServiceImpl implements
        AdvertisementOrderCancelNotificationMailService {

    @Autowired
    private SendMailService sendMailService;
    @Autowired
    private WorkplaceRepository workplaceRepository;
    @Autowired
    private MailTemplateRepository mailTemplateRepository;
    @Autowired
    private SendMailSettingsRepository sendMailSettingsRepository;
    @Autowired
    private AdvertisementOrderParameterRepository parameterRepository;

    @Override
    public void send(AdvertisementOrder advertisementOrder, ArticleList articleList) {
        AdvertisementOrderParameter parameter = parameters(advertisementOrder);
        // Section IDs already mailed to shop users, so there is one shop mail per section even
        // when several articles share it. Example: articles whose workplaces map to sections 5, 7,
        // 5 give shop mails for 5 and 7 only. A null ID is stored and skipped like any other
        // value.
        Set<Integer> sentSectionToHireId = new HashSet<Integer>();
        for (Article article : articleList.articles()) {
            // Each article costs a workplace lookup, even when its section was already handled.
            Integer sectionToHireId = sectionToHireId(article);
            if (sentSectionToHireId.contains(sectionToHireId)) {
                continue;
            }
            sentSectionToHireId.add(sectionToHireId);
            sendForShopUsers(parameter, sectionToHireId);
        }
        // The SV mail goes out once with every collected section, e.g. [5, 7], in HashSet order,
        // which is unspecified. With no articles, no shop mail is sent and this list is empty,
        // while the order-center and HQ mails still follow.
        sendForSvUsers(parameter, new ArrayList<Integer>(sentSectionToHireId));
        sendForAdvertisementOrderCenterUsers(parameter);
        sendForHeadQuarter(parameter);
    }

    /**
     * Mails HQ through sendToHr; it is skipped when the head-quarter settings flag is false.
     */
    private void sendForHeadQuarter(AdvertisementOrderParameter parameter) {
        if (!isSendMailForHeadQuarter()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForHeadQuarter(), parameter);
        sendMailService.sendToHr(message);
    }

    /**
     * The flag is checked on each call, so the setting and the template are fetched again for
     * every distinct section.
     */
    private void sendForShopUsers(AdvertisementOrderParameter parameter, Integer sectionToHireId) {
        if (!isSendMailForShop()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForShop(), parameter);
        sendMailService.sendToShop(message, sectionToHireId);
    }

    private void sendForSvUsers(AdvertisementOrderParameter parameter, List<Integer> sectionToHireIds) {
        if (!isSendMailForSv()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForSv(), parameter);
        sendMailService.sendToSv(message, sectionToHireIds);
    }

    private void sendForAdvertisementOrderCenterUsers(AdvertisementOrderParameter parameter) {
        if (!isSendMailForAdvertisementOrderCenter()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForAdvertisementOrderCenter(), parameter);
        sendMailService.sendToAdvertisementOrderCenter(message);
    }

    /**
     * Resolves an article's hiring section through the stored record of its workplace, not through
     * the article itself.
     */
    private Integer sectionToHireId(Article article) {
        return workplaceRepository.findById(article.workplace().id()).sectionToHireId();
    }

    /**
     * Binds the template to the order's full parameter map; the same map feeds every group's
     * message.
     */
    private MailMessage multipleMailMessage(MailTemplate mailTemplate, AdvertisementOrderParameter parameter) {
        return new MailMessage(mailTemplate, parameter.parameters());
    }

    private AdvertisementOrderParameter parameters(AdvertisementOrder advertisementOrder) {
        return parameterRepository.findBy(advertisementOrder);
    }

    private MailTemplate mailTemplateForHeadQuarter() {
        return mailTemplateRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_HEADQUARTER);
    }

    private MailTemplate mailTemplateForShop() {
        return mailTemplateRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_SHOP);
    }
    private MailTemplate mailTemplateForSv() {
        return mailTemplateRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_SV);
    }

    private MailTemplate mailTemplateForAdvertisementOrderCenter() {
        return mailTemplateRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR);
    }

    /**
     * Each gate reads isCallCenter() of the settings entry for the matching template type; a false
     * value suppresses that group's mail.
     */
    private boolean isSendMailForHeadQuarter() {
        return sendMailSettingsRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_HEADQUARTER)
                .isCallCenter();
    }
    
    private boolean isSendMailForShop() {
        return sendMailSettingsRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_SHOP).isCallCenter();
    }

    private boolean isSendMailForSv() {
        return sendMailSettingsRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_SV).isCallCenter();
    }
    private boolean isSendMailForAdvertisementOrderCenter() {
        return sendMailSettingsRepository.find(MailTemplateType.CANCEL_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR).isCallCenter();
    }
}
