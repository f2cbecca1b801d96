/*
 * Sets the same status on several orders, one at a time in list order. The advertisement-order
 * center account is fetched once, before the loop. That one account is then passed to every
 * changeOrderStatus call. An empty id list changes nothing, but the account is still read. If a
 * change throws midway, the orders earlier in the list have already been changed and this class
 * does not undo them.
 */
package jp.solnelio.service.advertisementorder.statusbulkchange;

import java.util.List;

import jp.solnelio.model.advertisementorder.AdvertisementOrderRepository;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccount;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccountRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderStatusBulkChangeService")
public class AdvertisementOrderStatusBulkChangeServiceImpl implements AdvertisementOrderStatusBulkChangeService {
	@Autowired
	private AdvertisementOrderRepository advertisementOrderRepository;
	@Autowired
	private AdvertisementOrderCenterAccountRepository advertisementOrderCenterAccountRepository;

	@Override
	public void modify(List<Integer> advertisementOrderIds, OrderStatus orderStatus) {
		// Reading the account outside the loop means one repository call per batch, not one per
		// order.
		AdvertisementOrderCenterAccount advertisementOrderCenterAccount = advertisementOrderCenterAccountRepository.find();
		for(Integer advertisementOrderId: advertisementOrderIds) {
			advertisementOrderRepository.changeOrderStatus(advertisementOrderId, orderStatus, advertisementOrderCenterAccount);
		}
	}
}
