/*
 * Deletes an interview setting within a change scope by rebuilding, as a new generation, what the
 * scope keeps and then removing the whole old generation. delete first verifies the booking state
 * and the generation status. It then propagates the kept settings from a builder and removes every
 * interview of the original generation id.
 */
package jp.solnelio.service.interviewschedule.interviewsetting;

import jp.solnelio.model.interviewschedule.configuration.InterviewScheduleConfigurationRepository;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.SettingAndChangeScope;
import jp.solnelio.model.interviewschedule.interviewsetting.Settings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewSettingDeleteService")
public class DeleteService {
  @Autowired
  PropagateService propagateService;
  
  @Autowired
  RegisterService interviewSettingService;
  
  @Autowired
  InterviewScheduleConfigurationRepository configurationRepository;
  
  public SettingAndChangeScope forDeleteByInterviewID(Long interviewID) {
    Setting setting = interviewSettingService.findByInterviewID(interviewID);
    return new SettingAndChangeScope(setting);
  }
  
  public void delete(SettingAndChangeScope settingAndScope) {
    verify(settingAndScope);
    deleteInterview(settingAndScope);
  }
  
  private void verify(SettingAndChangeScope settingAndScope) {
    settingAndScope.verifyBooking();
    Long generationID = settingAndScope.originalGenerationID();
    propagateService.verifyStatus(generationID);
  }
  
  private void deleteInterview(SettingAndChangeScope settingAndScope) {
    // The original generation id is read before propagating, so the removal targets the old
    // generation and not the interviews just created.
    Long generationID = settingAndScope.originalGenerationID();
    keepAsNewGeneration(settingAndScope);
    removeOldGeneration(generationID);
  }
  
  private void keepAsNewGeneration(SettingAndChangeScope settingAndScope) {
    Setting setting = settingAndScope.setting();
    // keepByScope picks from the builder the settings that survive the change scope; propagateAll
    // then adds their interviews.
    Settings settings = propagateService.prepareSettingsBuilder(setting).keepByScope(settingAndScope.changeScope());
    propagateService.propagateAll(settings);
  }
  
  private void removeOldGeneration(Long generationID) {
    propagateService.removeInterviewsByGenerationID(generationID);
  }
}
