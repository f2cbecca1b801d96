/*
 * Sends result notification mail to up to four audiences after a register or modify: shop users,
 * SV users, the ad order center and headquarters. Both entry points share one path: reload the
 * order's article files, look up shop hire ids, build one parameter set from the reloaded files,
 * then call the four audience senders in that fixed order. Each sender first reads a settings
 * entry for its template type and skips itself when isCallCenter() is false, so each audience can
 * be switched off separately. An exception from one sender leaves the later audiences unsent.
 */
package jp.solnelio.service.advertisementorderresult.sendmail;

import java.util.List;

import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileRepository;
import jp.solnelio.model.advertisementorderresult.notification.AdvertisementOrderResultNotificationTargetRepository;
import jp.solnelio.model.advertisementorderresult.notification.mailtemplate.MailTemplateRepository;
import jp.solnelio.model.advertisementorderresult.notification.mailtemplate.MailTemplateType;
import jp.solnelio.model.advertisementorderresult.notification.parameter.AdvertisementOrderResultParameter;
import jp.solnelio.model.advertisementorderresult.notification.parameter.AdvertisementOrderResultParameterFactory;
import jp.solnelio.model.advertisementorderresult.notification.settings.SendMailSettingsRepository;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.mail.template.MailTemplate;
import jp.solnelio.service.sendmail.SendMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 案件実績通知のためのメールを送信処理を実行するサービス
 *
 */
@Service("advertisementOrderResultNotificationMailService")
public class AdvertisementOrderResultNotificationMailServiceImpl implements
		AdvertisementOrderResultNotificationMailService {

	@Autowired
	private ArticleFileRepository articleFileRepository;

	@Autowired
	private SendMailService sendMailService;

	@Autowired
	private MailTemplateRepository mailTemplateRepository;

	@Autowired
	private SendMailSettingsRepository sendMailSettingsRepository;

	@Autowired
	private AdvertisementOrderResultNotificationTargetRepository notificationTargetRepository;

	@Autowired
	private AdvertisementOrderResultParameterFactory parameterFactory;

	/**
	 * The passed files only gate sending; the mail content comes from the files reloaded for the
	 * order id, not from the passed list.
	 */
	@Override
	public void sendAdvertisementOrderResultRegister(
			ArticleFileList newArticleFiles, Integer advertisementOrderId) {

		// No upload means no notice; nothing else is checked before sending.
		if (newArticleFiles.isFileEmpty())
			return;

		ArticleFileList articleFiles = articleFileRepository.listByAdvertisementOrderId(advertisementOrderId);
		List<Integer> hireIds = notificationTargetRepository.sectionToHireIdsByAdvertisementOrderId(advertisementOrderId);
		// One parameter object is built here and reused for every audience, so all recipients get
		// the same values filled into their own template.
		AdvertisementOrderResultParameter parameter = parameterFactory.create(articleFiles, advertisementOrderId);
		sendForShopUsers(parameter, hireIds);
		sendForSvUsers(parameter, advertisementOrderId);
		sendForAdvertisementorderCallcenter(parameter);
		sendForHeadQuarter(parameter);
	}

	@Override
	public void sendAdvertisementOrderResultModify(
			ArticleFileList articleFiles, Integer advertisementOrderId) {

		// Skips all mail when the passed list reports isNoEditOnly(); otherwise the same
		// reload-and-send path as registration follows.
		if (articleFiles.isNoEditOnly())
			return;

		// This local holds the list read back from storage, and it is what feeds the message
		// parameters.
		ArticleFileList newArticleFiles = articleFileRepository.listByAdvertisementOrderId(advertisementOrderId);
		List<Integer> hireIds = notificationTargetRepository.sectionToHireIdsByAdvertisementOrderId(advertisementOrderId);
		AdvertisementOrderResultParameter parameter = parameterFactory.create(newArticleFiles, advertisementOrderId);
		sendForShopUsers(parameter, hireIds);
		sendForSvUsers(parameter, advertisementOrderId);
		sendForAdvertisementorderCallcenter(parameter);
		sendForHeadQuarter(parameter);
	}

	/**
	 * 本部に対して通知を行う
	 * @param parameter
	 */
	private void sendForHeadQuarter(AdvertisementOrderResultParameter parameter) {
		if (!isSendMailForHeadQuarter())
			return;

		MailMessage mailMessage = multipleMailMessage(mailTemplateForHeadQuarter(), parameter);
		// Headquarters gets one message with no recipient list passed in; addressing is left to
		// the send service.
		sendMailService.sendToHr(mailMessage);
	}

	/**
	 * 現場ユーザに対して通知を行う
	 * @param parameter
	 * @param hireIds
	 */
	private void sendForShopUsers(AdvertisementOrderResultParameter parameter, List<Integer> hireIds) {
		if (!isSendMailForShop())
			return;

		// Fetched once, after the setting allows sending, and shared by every hire id; an empty id
		// list sends nothing.
		MailTemplate mailTemplate = mailTemplateForShop();
		// Each hire id gets its own send, so one failing send stops mail to the remaining hire ids
		// and to all later audiences.
		for (Integer hireId : hireIds)
			sendForShopUser(parameter, hireId, mailTemplate);
	}

	/**
	 * 指定した現場ユーザに対して通知を行う
	 * @param parameter
	 * @param hireId
	 */
	private void sendForShopUser(AdvertisementOrderResultParameter parameter,
			Integer hireId, MailTemplate mailTemplate) {
		// The shop setting is read again here, so each hire id costs one more settings lookup.
		if (!isSendMailForShop())
			return;

		MailMessage mailMessage = multipleMailMessage(mailTemplate, parameter);
		sendMailService.sendToShop(mailMessage, hireId);
	}

	/**
	 * SVユーザに対して通知を行う
	 * @param parameter
	 * @param advertisementOrderId
	 */
	private void sendForSvUsers(AdvertisementOrderResultParameter parameter, Integer advertisementOrderId) {
		if (!isSendMailForSv())
			return;

		MailMessage mailMessage = multipleMailMessage(mailTemplateForSv(), parameter);
		// SV recipients are looked up only after the setting allows sending, so a switched-off SV
		// audience costs no lookup.
		DestinationList destinations = notificationTargetRepository.svUsersByAdvertisementOrderId(advertisementOrderId);
		sendMailService.send(mailMessage, destinations);
	}

	/**
	 * 媒体コールセンターに対して通知を行う
	 * @param parameter
	 */
	private void sendForAdvertisementorderCallcenter(AdvertisementOrderResultParameter parameter) {
		if (!isSendMailForAdvertisementOrderCenter())
			return;

		MailMessage mailMessage = multipleMailMessage(mailTemplateForAdvertisementOrderCenter(), parameter);
		sendMailService.sendToAdvertisementOrderCenter(mailMessage);
	}

	/**
	 * Pairs a template with the shared parameter values; the template gives the layout and the
	 * parameters the filled-in values.
	 */
	private MailMessage multipleMailMessage(MailTemplate mailTemplate, AdvertisementOrderResultParameter parameter) {

		return new MailMessage(mailTemplate, parameter.parameters());
	}

	private MailTemplate mailTemplateForHeadQuarter() {

		return mailTemplateRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_HEADQUARTER);
	}

	private MailTemplate mailTemplateForShop() {

		return mailTemplateRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_SHOP);
	}

	private MailTemplate mailTemplateForSv() {

		return mailTemplateRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_SV);
	}

	private MailTemplate mailTemplateForAdvertisementOrderCenter() {

		return mailTemplateRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_AD_ORDER_CENETR);
	}

	/**
	 * Every audience flag below is the isCallCenter() value of the settings entry keyed by that
	 * audience's template type, so one type picks both the template and the on/off switch.
	 */
	private boolean isSendMailForHeadQuarter() {

		return sendMailSettingsRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_HEADQUARTER).isCallCenter();
	}

	private boolean isSendMailForShop() {

		return sendMailSettingsRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_SHOP).isCallCenter();
	}

	private boolean isSendMailForSv() {

		return sendMailSettingsRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_SV).isCallCenter();
	}

	private boolean isSendMailForAdvertisementOrderCenter() {

		return sendMailSettingsRepository.find(MailTemplateType.PUBLICATION_FILE_NOTIFICATION_FOR_AD_ORDER_CENETR).isCallCenter();
	}

}
