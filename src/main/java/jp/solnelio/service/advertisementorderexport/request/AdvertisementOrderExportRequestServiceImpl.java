/*
 * Records an export request for the current login user and then sends a message about it. The
 * repository builds a prototype tied to that user, and its id goes into the message together with
 * the request type. The request is then registered with the criteria, and only after that is the
 * message handed to the transfer component, so sending always follows registration.
 */
package jp.solnelio.service.advertisementorderexport.request;

import jp.solnelio.model.advertisementorderexport.request.AdvertisementOrderExportRequestRepository;
import jp.solnelio.model.advertisementorderexport.request.Request;
import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;
import jp.solnelio.model.advertisementorderexport.request.jms.Message;
import jp.solnelio.model.advertisementorderexport.request.jms.RequestTransfer;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("advertisementOrderExportRequestService")
public class AdvertisementOrderExportRequestServiceImpl
    implements AdvertisementOrderExportRequestService {

  @Autowired
  private AdvertisementOrderExportRequestRepository requestRepository;

  @Autowired
  private RequestTransfer requestTransfer;

  /**
   * @see AdvertisementOrderExportRequestService#request(RequestCriteria, Integer)
   */
  @Override
  public void request(RequestCriteria criteria, Integer requestType) {

    LoginEventUser loginUser = LoginEventUserHelper.getLoginUser();
    Request request = requestRepository.prototype(loginUser);
    Message message = new Message(requestType, request.id());
    requestRepository.register(request, criteria);
    // Sending comes last, so an exception from register stops the method before any message goes
    // out.
    requestTransfer.request(message);
  }
}
