/*
 * Edits interview settings. The current update treats an edit as a scoped delete followed by
 * registering the updated setting, reusing DeleteService and RegisterService. updateLimited passes
 * an interview straight to the interview service. The deprecated one-argument update instead
 * verifies status, generates settings by scope from the current generation ids, propagates them
 * and removes the original generation.
 */
package jp.solnelio.service.interviewschedule.interviewsetting;

import jp.solnelio.model.interviewschedule.configuration.InterviewScheduleConfigurationRepository;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.SettingAndChangeScope;
import jp.solnelio.model.interviewschedule.interviewsetting.Settings;
import jp.solnelio.service.interviewschedule.InterviewService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewSettingUpdateService")
public class UpdateService {
  @Autowired
  RegisterService interviewSettingService;

  @Autowired
  InterviewService interviewService;

  @Autowired
  PropagateService propagateService;

  @Autowired
  DeleteService deleteService;

  @Autowired
  InterviewScheduleConfigurationRepository configurationRepository;

  public SettingAndChangeScope forEditById(Long interviewID) {
    Setting setting = interviewSettingService.findByInterviewID(interviewID);
    return new SettingAndChangeScope(setting);
  }

  public void update(SettingAndChangeScope settingAndChangeScope, Setting updated) {
    // Delete runs first, so its booking and status checks can stop the update before the new
    // setting is registered.
    deleteService.delete(settingAndChangeScope);
    interviewSettingService.register(updated);
  }

  public void updateLimited(Interview interview) {
    interviewService.updateLimited(interview);
  }


  /**
   * Kept alongside the two-argument update; it follows the same order as DeleteService: verify,
   * then propagate, then remove the old generation.
   */
  @Deprecated
  public void update(SettingAndChangeScope settingAndScope) {
    verifyStatus(settingAndScope);
    updateInterview(settingAndScope);
  }

  private void verifyStatus(SettingAndChangeScope settingAndScope) {
    settingAndScope.verifyBooking();
    Long generationID = settingAndScope.originalGenerationID();
    propagateService.verifyStatus(generationID);
  }
  
  private void updateInterview(SettingAndChangeScope settingAndScope) {
    generateUpdatedInterviews(settingAndScope);
    removeOldGenerationInterviews(settingAndScope);
  }
  
  private void generateUpdatedInterviews(SettingAndChangeScope settingAndScope) {
    // The scope object derives the settings itself, from the generation ids current at this
    // moment.
    Settings settings = settingAndScope.generateSettingsByScope(propagateService.getGenerationIDs());
    propagateService.propagateAll(settings);
  }
  
  private void removeOldGenerationInterviews(SettingAndChangeScope settingAndScope) {
    // Only the original generation is removed, so the interviews just propagated remain.
    Long generationID = settingAndScope.originalGenerationID();
    propagateService.removeInterviewsByGenerationID(generationID);
  }
}
