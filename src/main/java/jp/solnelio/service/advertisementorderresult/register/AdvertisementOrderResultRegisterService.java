/*
 * Contract for storing a new result under a given order id with its article files and sending the
 * registration notice.
 */
package jp.solnelio.service.advertisementorderresult.register;

import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResult;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

public interface AdvertisementOrderResultRegisterService {

	void register(AdvertisementOrderResult advertisementOrderResult,
			ArticleFileList articleFiles, Integer advertisementOrderId);

}
