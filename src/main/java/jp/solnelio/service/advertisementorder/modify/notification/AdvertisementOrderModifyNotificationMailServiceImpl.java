/*
 * Sends the modification notice mails for an advertisement order to shop users, SV users,
 * order-center users and HQ. Each group is gated by the isCallCenter() flag of the settings entry
 * for that group's MailTemplateType. Both send() overloads load the order's mail parameters once
 * and reuse them for every message. The single-article form mails shop and SV for one section. The
 * list form deduplicates sections, mails shop users once per section and mails SV users once with
 * all sections. In both forms, the order-center mail and then the HQ mail follow.
 */
package jp.solnelio.service.advertisementorder.modify.notification;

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
 * 募集広告掲載修正
 */
@Service("advertisementOrderModifyNotificationMailService")
public class AdvertisementOrderModifyNotificationMailServiceImpl implements
        AdvertisementOrderModifyNotificationMailService {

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
    public void send(AdvertisementOrder advertisementOrder, Article article) {
        // One parameter map serves all four groups; only the template changes.
        AdvertisementOrderParameter parameter = parameters(advertisementOrder);
        // A single article has one section, so no deduplication is needed, and shop and SV each
        // get at most one mail.
        Integer sectionToHireId = sectionToHireId(article);
        sendBySection(sectionToHireId, parameter);
        sendForAdvertisementOrderCenterUsers(parameter);
        sendForHeadQuarter(parameter);
    }

    @Override
    public void send(AdvertisementOrder advertisementOrder, ArticleList articleList) {
        AdvertisementOrderParameter parameter = parameters(advertisementOrder);
        // Tracks the sections already mailed so shop users get one notice per section. Example:
        // sections 3, 3, 8 from three articles give shop mails for 3 and 8.
        Set<Integer> sentSectionToHireId = new HashSet<Integer>();
        for (Article article : articleList.articles()) {
            Integer sectionToHireId = sectionToHireId(article);
            if (sentSectionToHireId.contains(sectionToHireId)) {
                continue;
            }
            sentSectionToHireId.add(sectionToHireId);
            sendForShopUsers(parameter, sectionToHireId);
        }
        // Uses the List overload, so SV users receive one mail covering every collected section.
        // With no articles, this list is empty and no shop mail is sent, yet the order-center and
        // HQ mails still follow.
        sendForSvUsers(parameter, new ArrayList<Integer>(sentSectionToHireId));
        sendForAdvertisementOrderCenterUsers(parameter);
        sendForHeadQuarter(parameter);
    }

    /**
     * 店舗担当者とSVに送信する
     * 
     * @param sectionToHireId 所属母集団のID
     * @param parameter パラメーター
     */
    private void sendBySection(Integer sectionToHireId, AdvertisementOrderParameter parameter) {
        // Shop first, then SV; each checks its own setting, so either one can go out without the
        // other.
        sendForShopUsers(parameter, sectionToHireId);
        sendForSvUsers(parameter, sectionToHireId);
    }

    private void sendForHeadQuarter(AdvertisementOrderParameter parameter) {
        if (!isSendMailForHeadQuarter()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForHeadQuarter(), parameter);
        sendMailService.sendToHr(message);
    }
    private void sendForShopUsers(AdvertisementOrderParameter parameter, Integer sectionToHireId) {
        if (!isSendMailForShop()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForShop(), parameter);
        sendMailService.sendToShop(message, sectionToHireId);
    }

    /**
     * Integer overload, used by the single-article path; sendToSv is called with one section
     * rather than a list.
     */
    private void sendForSvUsers(AdvertisementOrderParameter parameter, Integer sectionToHireId) {
        if (!isSendMailForSv()) {
            return;
        }
        MailMessage message = multipleMailMessage(mailTemplateForSv(), parameter);
        sendMailService.sendToSv(message, sectionToHireId);
    }

    /**
     * List overload, used by the article-list path; it sends a single SV message for all sections.
     */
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
     * Looks up the workplace by the article's workplace ID and takes the hiring section from that
     * stored record.
     */
    private Integer sectionToHireId(Article article) {
        return workplaceRepository.findById(article.workplace().id()).sectionToHireId();
    }

    /**
     * Builds each message from a template plus the order's full parameter map.
     */
    private MailMessage multipleMailMessage(MailTemplate mailTemplate, AdvertisementOrderParameter parameter) {
        return new MailMessage(mailTemplate, parameter.parameters());
    }

    private AdvertisementOrderParameter parameters(AdvertisementOrder advertisementOrder) {
        return parameterRepository.findBy(advertisementOrder);
    }

    private MailTemplate mailTemplateForHeadQuarter() {
        return mailTemplateRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_HEADQUARTER);
    }
    private MailTemplate mailTemplateForShop() {
        return mailTemplateRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_SHOP);
    }
    private MailTemplate mailTemplateForSv() {
        return mailTemplateRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_SV);
    }

    private MailTemplate mailTemplateForAdvertisementOrderCenter() {
        return mailTemplateRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR);
    }

    /**
     * Each gate re-reads its settings entry on every call, so the shop check inside the list loop
     * runs once per distinct section.
     */
    private boolean isSendMailForHeadQuarter() {
        return sendMailSettingsRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_HEADQUARTER).isCallCenter();
    }
    
    private boolean isSendMailForShop() {
        return sendMailSettingsRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_SHOP).isCallCenter();
    }

    private boolean isSendMailForSv() {
        return sendMailSettingsRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_SV).isCallCenter();
    }

    private boolean isSendMailForAdvertisementOrderCenter() {
        return sendMailSettingsRepository.find(MailTemplateType.MODIFY_ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR).isCallCenter();
    }

}
