/*
 * Declares setting one order status on many orders given by id.
 */
package jp.solnelio.service.advertisementorder.statusbulkchange;

import java.util.List;

import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;

public interface AdvertisementOrderStatusBulkChangeService {
	void modify(List<Integer> advertisementOrderIds, OrderStatus orderStatus);
}
