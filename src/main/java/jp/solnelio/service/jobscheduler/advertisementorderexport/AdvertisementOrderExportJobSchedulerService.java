/*
 * Declares how to start an advertisement order export job by id.
 */
package jp.solnelio.service.jobscheduler.advertisementorderexport;

import jp.solnelio.model.jobscheduler.result.Result;

public interface AdvertisementOrderExportJobSchedulerService{

    Result start(Integer id);
}
