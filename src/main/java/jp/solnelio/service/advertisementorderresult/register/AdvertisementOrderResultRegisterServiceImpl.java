/*
 * Registers a new order result in three fixed steps: the result is stored against the given order
 * id, its article files are stored, and then the register notification is sent for that order. An
 * exception from any step stops the steps after it.
 */
package jp.solnelio.service.advertisementorderresult.register;

import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResult;
import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResultRepository;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileRepository;
import jp.solnelio.service.advertisementorderresult.sendmail.AdvertisementOrderResultNotificationMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderResultRegisterService")
public class AdvertisementOrderResultRegisterServiceImpl implements
		AdvertisementOrderResultRegisterService {

	@Autowired
	private AdvertisementOrderResultRepository advertisementOrderResultRepository;

	@Autowired
	private ArticleFileRepository articleFileRepository;

	@Autowired
	private AdvertisementOrderResultNotificationMailService notificationMailService;

	@Override
	public void register(AdvertisementOrderResult advertisementOrderResult,
			ArticleFileList articleFiles, Integer advertisementOrderId) {

		// Unlike modify, registration passes the order id so the new result is tied to that order.
		advertisementOrderResultRepository.register(advertisementOrderResult, advertisementOrderId);
		articleFileRepository.register(articleFiles);
		notificationMailService.sendAdvertisementOrderResultRegister(articleFiles, advertisementOrderId);
	}

}
