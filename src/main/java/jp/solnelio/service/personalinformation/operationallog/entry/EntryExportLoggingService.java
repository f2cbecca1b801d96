package jp.solnelio.service.personalinformation.operationallog.entry;

import jp.solnelio.model.access.Access;

/**
 * Records the export of one entry through the shared operation logger.
 */
public interface EntryExportLoggingService {
	/**
	 * エントリーのエクスポートログを記録する
	 * 
	 * @param access アクセス媒体
	 * @param entryId エクスポートしたエントリーID
	 */
	public void logging(Access access, Integer entryId);
}
