/*
 * Changes a single order's status through the order repository, passing along the
 * advertisement-order center account. Each overload fetches that account fresh on every call and
 * makes one changeOrderStatus call. The object overload reads only the order's id, so the result
 * is the same as calling the id overload with that id.
 */
package jp.solnelio.service.advertisementorder.statuschange;

import jp.solnelio.model.advertisementorder.AdvertisementOrder;
import jp.solnelio.model.advertisementorder.AdvertisementOrderRepository;
import jp.solnelio.model.advertisementorder.orderstatus.OrderStatus;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccount;
import jp.solnelio.model.companyaccount.advertisementordercenter.AdvertisementOrderCenterAccountRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderStatusChangeService")
public class AdvertisementOrderStatusChangeServiceImpl implements AdvertisementOrderStatusChangeService {
	@Autowired
	private AdvertisementOrderRepository advertisementOrderRepository;
	@Autowired
	private AdvertisementOrderCenterAccountRepository advertisementOrderCenterAccountRepository;

	@Override
	public void change(Integer advertisementOrderId, OrderStatus orderStatus) {
		// The account is read on each call, with no caching, so every change uses whatever the
		// repository returns at that moment.
		AdvertisementOrderCenterAccount advertisementOrderCenterAccount = advertisementOrderCenterAccountRepository.find();
		advertisementOrderRepository.changeOrderStatus(advertisementOrderId, orderStatus, advertisementOrderCenterAccount);
	}

	@Override
	public void change(AdvertisementOrder advertisementOrder, OrderStatus orderStatus) {
		AdvertisementOrderCenterAccount advertisementOrderCenterAccount = advertisementOrderCenterAccountRepository.find();
		// Only id() is taken from the order. Any other field values on the object are ignored and
		// do not reach the repository.
		advertisementOrderRepository.changeOrderStatus(advertisementOrder.id(), orderStatus, advertisementOrderCenterAccount);
	}
}
