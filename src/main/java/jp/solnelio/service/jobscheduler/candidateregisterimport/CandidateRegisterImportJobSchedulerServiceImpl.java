/*
 * Turns a candidate register import id into a Job through its factory, then posts that Job to the
 * JobScheduler's URL and returns whatever Result the scheduler sends back.
 */
package jp.solnelio.service.jobscheduler.candidateregisterimport;

import jp.solnelio.model.jobscheduler.JobScheduler;
import jp.solnelio.model.jobscheduler.job.Job;
import jp.solnelio.model.jobscheduler.job.candidateregisterimport.CandidateRegisterImportJobFactory;
import jp.solnelio.model.jobscheduler.result.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("candidateRegisterImportJobSchedulerService")
public class CandidateRegisterImportJobSchedulerServiceImpl implements CandidateRegisterImportJobSchedulerService {

    @Autowired
    JobScheduler jobScheduler;

    @Autowired
    CandidateRegisterImportJobFactory jobFactory;

    @Override
    public Result start(Integer candidateRegisterImportId) {
            Job job = jobFactory.create(candidateRegisterImportId);
            // postForObject serializes the Job as the request body and maps the response to
            // Result; HTTP errors throw RestClientException.
            return new RestTemplate().postForObject(
                    jobScheduler.url(),
                    job,
                    Result.class
            );
    }
}
