/*
 * Records an export request for the current login user and starts a scheduled job for it. The
 * repository builds a prototype from the user and registers it with the criteria, and then the job
 * scheduler is started with the request's id. Unlike the message-based service, no request type is
 * passed, so the job gets only the id.
 */
package jp.solnelio.service.advertisementorderexport.request.obsoleterequest;

import jp.solnelio.model.advertisementorderexport.request.criteria.RequestCriteria;
import jp.solnelio.model.advertisementorderexport.request.obsoleterequest.ObsoleteAdvertisementOrderExportRequestRepository;
import jp.solnelio.model.advertisementorderexport.request.obsoleterequest.Request;
import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.service.jobscheduler.advertisementorderexport.AdvertisementOrderExportJobSchedulerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("obsoleteAdvertisementOrderExportRequestService")
public class ObsoleteAdvertisementOrderExportRequestServiceImpl
    implements ObsoleteAdvertisementOrderExportRequestService {

  @Autowired
  private ObsoleteAdvertisementOrderExportRequestRepository requestRepository;

  @Autowired
  private AdvertisementOrderExportJobSchedulerService jobSchedulerService;

  /**
   * @see ObsoleteAdvertisementOrderExportRequestService#request(RequestCriteria)
   */
  @Override
  public void request(RequestCriteria criteria) {

    LoginEventUser loginUser = LoginEventUserHelper.getLoginUser();
    Request request = requestRepository.prototype(loginUser);
    requestRepository.register(request, criteria);
    // This call comes after register, so the job is never started if registering throws.
    jobSchedulerService.start(request.id());
  }
}
