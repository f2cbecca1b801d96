/*
 * Declares the one operation that saves the operational note held on an advertisement order.
 */
package jp.solnelio.service.advertisementorder.operationalnote;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;

/**
 * 業務伝言(オーダーに対する）
 */
public interface WriteOperationalNoteService {
	void write(AdvertisementOrder advertisementOrder);
}
