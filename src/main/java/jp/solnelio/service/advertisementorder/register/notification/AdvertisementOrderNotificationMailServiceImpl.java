/*
 * Sends notification mails about an order to up to four recipient groups: shop users and SV users
 * for the hiring sections involved, advertisement-order center users, and HR at headquarters. Each
 * group has its own mail template and its own settings row, and both are looked up with the same
 * MailTemplateType. The settings row's isCallCenter flag decides whether that group is mailed at
 * all. The order's mail parameters are read once per send call and reused for every message. An
 * article's hiring section comes from the workplace record the article points to.
 */
package jp.solnelio.service.advertisementorder.register.notification;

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

@Service("AdvertisementOrderNotificationMailService")
public class AdvertisementOrderNotificationMailServiceImpl implements AdvertisementOrderNotificationMailService {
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
		// This lookup runs once and its result is shared by every message built below. All
		// recipient groups therefore see the same parameter values.
		AdvertisementOrderParameter parameter = parameters(advertisementOrder);

		// A single article means a single section, so shop and SV mails go out for that one
		// section.
		sendBySection(sectionToHireId(article), parameter);

		sendForAdvertisementOrderCenterUsers(parameter);

		sendForHeadQuarter(parameter);
	}

	@Override
	public void send(AdvertisementOrder advertisementOrder, ArticleList articleList) {
		AdvertisementOrderParameter parameter = parameters(advertisementOrder);

		// This set holds the sections already mailed, so shop users of a section get one mail even
		// when several articles share it. For example, articles in sections 3, 3 and 5 send shop
		// mail for 3 and then 5, and the second 3 is skipped.
		Set<Integer> sectionIds = new HashSet<>();
		for(Article article: articleList.articles()) {
			Integer id = sectionToHireId(article);
			if(sectionIds.contains(id)) continue;
			sectionIds.add(id);
			sendForShopUsers(parameter, id);
		}

		// SV users get one send call covering all distinct sections at once. The list is copied
		// from a HashSet, so its order is not the articles' order. An empty article list yields an
		// empty list here.
		sendForSvUsers(parameter, new ArrayList<Integer>(sectionIds));

		// Center and headquarters mails do not depend on sections, so they are sent once per order
		// whatever the number of articles.
		sendForAdvertisementOrderCenterUsers(parameter);

		sendForHeadQuarter(parameter);
	}

	private void sendBySection(Integer sectionId, AdvertisementOrderParameter parameter) {
		sendForShopUsers(parameter, sectionId);
		sendForSvUsers(parameter, sectionId);
	}

	private void sendForHeadQuarter(AdvertisementOrderParameter parameter) {
		// Each sendFor method reads its settings row on every call. A settings change therefore
		// takes effect on the next send, and in the list path the shop setting is read once per
		// distinct section.
		if(!isSendMailForHeadQuarter()) return;
		MailMessage message = multipleMailMessage(mailTemplateForHeadQuarter(), parameter);
		sendMailService.sendToHr(message);
	}

	private void sendForShopUsers(AdvertisementOrderParameter parameter, Integer sectionToHireId) {
		if(!isSendMailForShop()) return;
		MailMessage message = multipleMailMessage(mailTemplateForShop(), parameter);
		sendMailService.sendToShop(message, sectionToHireId);
	}

	private void sendForSvUsers(AdvertisementOrderParameter parameter, Integer sectionToHireId) {
		if(!isSendMailForSv()) return;
		MailMessage message = multipleMailMessage(mailTemplateForSv(), parameter);
		sendMailService.sendToSv(message, sectionToHireId);
	}

	/**
	 * This list overload passes every section to a single sendToSv call instead of looping. Only
	 * one SV message is built for all sections.
	 */
	private void sendForSvUsers(AdvertisementOrderParameter parameter, List<Integer> sectionToHireIds) {
		if(!isSendMailForSv()) return;
		MailMessage message = multipleMailMessage(mailTemplateForSv(), parameter);
		sendMailService.sendToSv(message, sectionToHireIds);
	}

	private void sendForAdvertisementOrderCenterUsers(AdvertisementOrderParameter parameter) {
		if(!isSendMailForAdvertisementOrderCenter()) return;
		MailMessage message = multipleMailMessage(mailTemplateForAdvertisementOrderCenter(), parameter);
		sendMailService.sendToAdvertisementOrderCenter(message);
	}

	/**
	 * This chains through the workplace repository using the article's workplace id. It relies on
	 * that workplace being found and having a hiring section id.
	 */
	private Integer sectionToHireId(Article article) {
		return workplaceRepository.findById(article.workplace().id()).sectionToHireId();
	}

	/**
	 * Every message is built from a template plus the parameter map of the order's parameters. The
	 * same map is reused across templates.
	 */
	private MailMessage multipleMailMessage(MailTemplate mailTemplate, AdvertisementOrderParameter parameter) {
		return new MailMessage(mailTemplate, parameter.parameters());
	}

	private AdvertisementOrderParameter parameters(AdvertisementOrder advertisementOrder) {
		return parameterRepository.findBy(advertisementOrder);
	}

	private MailTemplate mailTemplateForHeadQuarter() {
		return mailTemplateRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_HEADQUARTER);
	}

	private MailTemplate mailTemplateForShop() {
		return mailTemplateRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_SHOP);
	}

	private MailTemplate mailTemplateForSv() {
		return mailTemplateRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_SV);
	}

	private MailTemplate mailTemplateForAdvertisementOrderCenter() {
		return mailTemplateRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR);
	}

	/**
	 * The flag read here is isCallCenter from the settings row keyed by the headquarters template
	 * type. The three methods below follow the same pattern for their own types.
	 */
	private boolean isSendMailForHeadQuarter() {
		return sendMailSettingsRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_HEADQUARTER).isCallCenter();
	}

	private boolean isSendMailForShop() {
		return sendMailSettingsRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_SHOP).isCallCenter();
	}

	private boolean isSendMailForSv() {
		return sendMailSettingsRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_SV).isCallCenter();
	}

	private boolean isSendMailForAdvertisementOrderCenter() {
		return sendMailSettingsRepository.find(MailTemplateType.ORDER_NOTIFICATION_FOR_AD_ORDER_CENETR).isCallCenter();
	}
}
