/*
 * Contract for saving edits to an order result together with its article files, then sending the
 * matching notification mail.
 */
package jp.solnelio.service.advertisementorderresult.modify;

import jp.solnelio.model.advertisementorderresult.AdvertisementOrderResult;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

public interface AdvertisementOrderResultModifyService {

	void modifyAndNotify(AdvertisementOrderResult advertisementOrderResult,
			ArticleFileList articleFiles, Integer advertisementOrderId);

}
