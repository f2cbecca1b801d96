package jp.solnelio.service.advertisementorderresult.sendmail;

import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

/**
 * 案件実績通知処理サービスを表すインターフェース
 *
 */
public interface AdvertisementOrderResultNotificationMailService {

	/**
	 * 案件実績登録通知を行う
	 * @param newArticleFiles
	 * @param advertisementOrderId
	 */
	void sendAdvertisementOrderResultRegister(
			ArticleFileList newArticleFiles, Integer advertisementOrderId);

	/**
	 * 案件実績編集通知を行う
	 * @param articleFiles
	 * @param advertisementOrderId
	 */
	void sendAdvertisementOrderResultModify(ArticleFileList articleFiles,
			Integer advertisementOrderId);

}
