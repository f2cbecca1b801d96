package jp.solnelio.service.personalinformation.operationallog.entry;

import jp.solnelio.model.access.Access;

/**
 * Records the deletion of one entry through the shared operation logger.
 */
public interface EntryDeleteLoggingService {
	/**
	 * エントリー削除ログを記録する
	 * 
	 * @param access アクセス媒体
	 * @param entryId 削除したエントリーのID
	 */
	public void logging(Access access, Integer entryId);
}
