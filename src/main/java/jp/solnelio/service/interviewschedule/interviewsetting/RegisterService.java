/*
 * Creates and loads interview settings, each of which pairs an Interview with its Propagation, and
 * registers new ones. prototype and findByInterviewID assemble a Setting from the interview
 * service and the propagation service. register expands a setting into the builder's
 * settingsToRegister and propagates all of them.
 */
package jp.solnelio.service.interviewschedule.interviewsetting;

import jp.solnelio.model.interviewschedule.configuration.InterviewScheduleConfigurationRepository;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.Settings;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;
import jp.solnelio.service.interviewschedule.InterviewService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interviewSettingRegisterService")
public class RegisterService {
  @Autowired
  PropagateService propagateService;

  @Autowired
  InterviewService interviewService;

  @Autowired
  InterviewScheduleConfigurationRepository configurationRepository;

  public Setting prototype(Integer configurationID) {
    Interview interview = interviewService.prototype(configurationID);
    Propagation propagation = propagateService.prototype();
    return new Setting(interview, propagation);
  }

  public Setting findByInterviewID(Long interviewID) {
    Interview interview = interviewService.findByID(interviewID);
    // The propagation is looked up from the loaded interview, so the interview must be found
    // first.
    Propagation propagation = propagateService.findByInterview(interview);
    return new Setting(interview, propagation);
  }

  public void register(Setting setting) {
    registerInterview(setting);
  }

  private void registerInterview(Setting setting) {
    // One setting can expand into several Settings entries, and each entry is propagated
    // separately.
    Settings settings = propagateService.prepareSettingsBuilder(setting).settingsToRegister();
    propagateService.propagateAll(settings);
  }
}
