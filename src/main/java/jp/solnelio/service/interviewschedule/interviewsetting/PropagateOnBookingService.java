/*
 * Splits an interview's setting into a new generation when that interview is booked, and returns
 * the id the booked interview should use. For a setting marked no-propagation, the given id is
 * returned unchanged. Otherwise the generation status is verified and the booked day is re-added
 * under a fresh interview id. The remaining interviews are then regenerated through the builder's
 * removeAndDivide, and the old generation is removed.
 */
package jp.solnelio.service.interviewschedule.interviewsetting;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.Settings;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PropagateOnBookingService {
  @Autowired
  PropagateService propagateService;

  @Autowired
  InterviewRepository interviewRepository;

  @Autowired
  RegisterService interviewSettingService;

  public Long propagateIfRequired(Long interviewID) {
    Setting setting = interviewSettingService.findByInterviewID(interviewID);

    if ( setting.isNoPropagation() )
      return interviewID;

    return asNewGeneration(setting);
  }

  /**
   * Order matters: the old generation is removed last, after its replacement interviews exist.
   */
  private Long asNewGeneration(Setting setting) {
    propagateService.verifyStatus(setting.generationID());
    Long newInterviewID = bookedInterviewAsNewGeneration(setting);
    otherInterviewsAsNewGeneration(setting);
    removeOldGeneraionInterviews(setting);
    return newInterviewID;
  }

  private Long bookedInterviewAsNewGeneration(Setting setting) {
    Setting bookingSetting = forBookingInterview(setting);

    Interview prototype = bookingSetting.prototype();
    Long newInterviewID = interviewRepository.getInterviewID();
    // Copies the prototype onto its own day under the new id, giving one interview for the booked
    // day.
    Interview newInterview = prototype.copyForDay(newInterviewID, prototype.day());
    Propagation propagation = bookingSetting.propagation();

    propagateService.addInterview(newInterview, propagation);

    return newInterviewID;
  }

  private Setting forBookingInterview(Setting setting) {
    // A fresh generation id from the repository goes into the reduced setting, which separates the
    // booked interview from the old generation.
    return setting.reduceRangeToInterviewDay(propagateService.getGenerationID());
  }

  private void otherInterviewsAsNewGeneration(Setting setting) {
    Settings settings = propagateService.prepareSettingsBuilder(setting).removeAndDivide();
    propagateService.propagateAll(settings);
  }

  private void removeOldGeneraionInterviews(Setting setting) {
    propagateService.removeInterviewsByGenerationID(setting.generationID());
  }
}
