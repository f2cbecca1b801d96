/*
 * Builds a Job for a candidate modify import id with its factory and sends it by HTTP POST to the
 * JobScheduler's URL, returning the response body converted to a Result.
 */
package jp.solnelio.service.jobscheduler.candidatemodifyimport;

import jp.solnelio.model.jobscheduler.JobScheduler;
import jp.solnelio.model.jobscheduler.job.Job;
import jp.solnelio.model.jobscheduler.job.candidatemodifyimport.CandidateModifyImportJobFactory;
import jp.solnelio.model.jobscheduler.result.Result;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("candidateModifyImportJobSchedulerService")
public class CandidateModifyImportJobSchedulerServiceImpl implements CandidateModifyImportJobSchedulerService {

    @Autowired
    JobScheduler jobScheduler;

    @Autowired
    CandidateModifyImportJobFactory jobFactory;

    @Override
    public Result start(Integer candidateModifyImportId) {
        // The id goes to the factory exactly as given, with no check made here.
        Job job = jobFactory.create(candidateModifyImportId);
        // Transport or conversion errors propagate as exceptions rather than as a Result.
        return new RestTemplate().postForObject(
                jobScheduler.url(),
                job,
                Result.class
        );

    }
}
