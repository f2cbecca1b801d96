/*
 * Starts a job on a remote scheduler: the factory builds a Job from the id, the Job is posted as
 * the request body to the scheduler's URL, and the reply is read back as a Result.
 */
package jp.solnelio.service.jobscheduler.advertisementorderexport;

import jp.solnelio.model.jobscheduler.JobScheduler;
import jp.solnelio.model.jobscheduler.job.Job;
import jp.solnelio.model.jobscheduler.job.advertisementorderexport.AdvertisementOrderExportJobFactory;
import jp.solnelio.model.jobscheduler.result.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("advertisementOrderExportJobSchedulerService")
public class AdvertisementOrderExportJobSchedulerServiceImpl implements AdvertisementOrderExportJobSchedulerService {

    @Autowired
    private JobScheduler jobScheduler;

    @Autowired
    private AdvertisementOrderExportJobFactory jobFactory;

    @Override
    public Result start(Integer id) {
        Job job = jobFactory.create(id);
        // Errors from the HTTP call or from converting the body are thrown as RestClientException,
        // not returned inside a Result.
        return new RestTemplate().postForObject(
                jobScheduler.url(),
                job,
                Result.class
        );

    }
}
