/*
 * Spring service that passes a candidate id straight to the adjusted call of the interview
 * date-time adjustment repository, adding no validation or other steps.
 */
package jp.solnelio.service.hiringprocess.adjustinterviewdatetime;

import jp.solnelio.model.hiringprocess.interviewdate.InterviewDateTimeAdjustmentRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("adjustedInterviewDateTimeService")
public class AdjustedInterviewDateTimeServiceImpl implements AdjustedInterviewDateTimeService {

    @Override
    public void adjusted(Integer candidateID) {
	adjustmentRepository.adjusted(candidateID);
    }

    /**
     * Declared below the method that uses it; field injection fills it before adjusted runs.
     */
    @Autowired
    private InterviewDateTimeAdjustmentRepository adjustmentRepository;

}
