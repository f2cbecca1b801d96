package jp.solnelio.service.personalinformation.operationallog.entry;

import jp.solnelio.model.access.Access;

/**
 * Records a list view of one entry through the shared operation logger.
 */
public interface EntryListLoggingService {
	/**
	 * エントリーのリスト参照ログを記録する
	 * 
	 * @param access アクセス媒体
	 * @param entryId 参照したエントリーID
	 */
	public void logging(Access access, Integer entryId);
}
