/*
 * Declares one operation that submits a request from the given criteria alone.
 */
package jp.solnelio.service.advertisementorderexport.request.obsoleterequest;

import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;

public interface ObsoleteAdvertisementOrderExportRequestService {

  void request(RequestCriteria criteria);
}
