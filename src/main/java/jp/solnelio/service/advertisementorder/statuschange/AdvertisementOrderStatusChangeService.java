/*
 * Declares changing one order's status, with the order given either by id or as an order object.
 */
package jp.solnelio.service.advertisementorder.statuschange;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;

public interface AdvertisementOrderStatusChangeService {
	void change(Integer advertisementOrderId, OrderStatus orderStatus);
	void change(AdvertisementOrder advertisementOrder, OrderStatus orderStatus);
}
