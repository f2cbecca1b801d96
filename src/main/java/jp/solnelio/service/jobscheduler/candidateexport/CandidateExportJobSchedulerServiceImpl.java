/*
 * Hands a candidate export id to its job factory, posts the resulting Job to the URL the
 * JobScheduler gives, and returns the scheduler's reply converted into a Result.
 */
package jp.solnelio.service.jobscheduler.candidateexport;

import jp.solnelio.model.jobscheduler.JobScheduler;
import jp.solnelio.model.jobscheduler.job.Job;
import jp.solnelio.model.jobscheduler.job.candidateexport.CandidateExportJobFactory;
import jp.solnelio.model.jobscheduler.result.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("candidateExportJobSchedulerService")
public class CandidateExportJobSchedulerServiceImpl implements CandidateExportJobSchedulerService {

    @Autowired
    JobScheduler jobScheduler;

    @Autowired
    CandidateExportJobFactory jobFactory;

    @Override
    public Result start(Integer candidateExportId) {
        Job job = jobFactory.create(candidateExportId);
        // Each call builds its own RestTemplate; a failed request or unreadable reply throws
        // instead of returning.
        return new RestTemplate().postForObject(
                jobScheduler.url(),
                job,
                Result.class
        );
    }
}
