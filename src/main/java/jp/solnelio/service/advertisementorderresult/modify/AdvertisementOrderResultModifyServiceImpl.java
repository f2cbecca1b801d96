/*
 * Applies an edit to an order result in three fixed steps: the result record is modified, then its
 * article files, then the modify notification is handed to the mail service with the same files
 * and order id. An exception from any step stops the later ones.
 */
package jp.solnelio.service.advertisementorderresult.modify;

import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResult;
import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResultRepository;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileRepository;
import jp.solnelio.service.advertisementorderresult.sendmail.AdvertisementOrderResultNotificationMailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderResultModify")
public class AdvertisementOrderResultModifyServiceImpl implements
		AdvertisementOrderResultModifyService {

	@Autowired
	private AdvertisementOrderResultRepository advertisementOrderResultRepository;

	@Autowired
	private ArticleFileRepository articleFileRepository;

	@Autowired
	private AdvertisementOrderResultNotificationMailService notificationMailService;

	@Override
	public void modifyAndNotify(AdvertisementOrderResult advertisementOrderResult,
			ArticleFileList articleFiles, Integer advertisementOrderId) {

		advertisementOrderResultRepository.modify(advertisementOrderResult);
		articleFileRepository.modify(articleFiles);
		// Runs last because the mail service reloads the files by order id; the passed list only
		// decides whether anything is sent.
		notificationMailService.sendAdvertisementOrderResultModify(articleFiles, advertisementOrderId);
	}

}
