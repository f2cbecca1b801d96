/*
 * Declares one operation that submits a request from given criteria and a request type.
 */
package jp.solnelio.service.advertisementorderexport.request;

import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;

public interface AdvertisementOrderExportRequestService {

  void request(RequestCriteria criteria, Integer requestType);
}
