/*
 * Logs entry exports by passing them to the shared operational logging service with the operation
 * type fixed to ENTRY_EXPORT; that service supplies the user and role and stores the log.
 */
package jp.solnelio.service.personalinformation.operationallog.entry;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.personalinformation.operationallog.operation.OperationType;
import jp.solnelio.service.personalinformation.operationallog.PersonalInformationOperationLoggingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * エントリーエクスポートログクラス
 */
@Service("entryExportLoggingService")
public class EntryExportLoggingServiceImpl implements EntryExportLoggingService {

	@Autowired
	private PersonalInformationOperationLoggingService service;

	/**
	 * エントリーのエクスポートログを記録する
	 * 
	 * @param access アクセス媒体
	 * @param entryId エクスポートしたエントリーID
	 */
	public void logging(Access access, Integer entryId) {

		// The operation type constant is the only value this class adds to the log.
		service.logging(access, OperationType.ENTRY_EXPORT, entryId);
	}
}
