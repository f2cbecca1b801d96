/*
 * Package-private gateway between the interview setting services and the interview propagation
 * repository. Most methods delegate directly. The logic is in propagateAll, which turns each
 * Setting of a Settings into a generated InterviewList and stores it with that setting's
 * propagation. Before generating, a no-propagation setting whose range is not a single day is
 * reduced to its interview day under a fresh generation id.
 */
package jp.solnelio.service.interviewschedule.interviewsetting;

import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interviewsetting.Setting;
import jp.solnelio.model.interviewschedule.interviewsetting.Settings;
import jp.solnelio.model.interviewschedule.interviewsetting.SettingsBuilder;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.GenerationIDs;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.InterviewIDs;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.InterviewListBuilder;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.InterviewPropagationRepository;
import jp.solnelio.model.interviewschedule.interviewsetting.propagation.Propagation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class PropagateService {
  
  @Autowired
  InterviewPropagationRepository interviewPropagationRepository;
  
  Propagation prototype() {
    return interviewPropagationRepository.prototype();
  }
  
  Propagation findByInterview(Interview interview) {
    return interviewPropagationRepository.findByInterview(interview);
  }
  
  Long getGenerationID() {
    return interviewPropagationRepository.getGenerationID();
  }
  
  void addInterview(Interview interview, Propagation propagation) {
    interviewPropagationRepository.addInterview(interview, propagation);
  }
  
  GenerationIDs getGenerationIDs() {
    return interviewPropagationRepository.getGenerationIDs();
  }

  void removeInterviewsByGenerationID(Long generationID) {
    interviewPropagationRepository.removeInterviewsByGenerationID(generationID);
  }

  void verifyStatus(Long generationID) {
    interviewPropagationRepository.verifyStatus(generationID);
  }

  SettingsBuilder prepareSettingsBuilder(Setting setting) {
    // Generation ids are fetched anew on each call, so every builder sees the repository's current
    // generations.
    GenerationIDs generationIDs = interviewPropagationRepository.getGenerationIDs();
    return new SettingsBuilder(setting, generationIDs);
  }
  
  void propagateAll(Settings settings) {
    for (Setting setting : settings.asSet())
      propagate(setting);
  }
  
  private void propagate(Setting  setting) {
    // The reduced setting supplies both the interview list and the propagation, so the two match.
    Setting reducedSetting = reduceRangeIfNoPropagation(setting);
    InterviewList interviewList = generateInterviewList(reducedSetting);
    Propagation propagation = reducedSetting.propagation();
    
    interviewPropagationRepository.addInterviews(interviewList, propagation);
  }
  
  private Setting reduceRangeIfNoPropagation(Setting setting) {
    if (reduceIsNotRequired(setting))
      return setting;
    
    return setting.reduceRangeToInterviewDay(interviewPropagationRepository.getGenerationID());
  }

  /**
   * Only a no-propagation setting with a multi-day range needs reduction. For example, a
   * propagating setting returns true, a no-propagation single-day setting returns true, and a
   * no-propagation multi-day setting returns false.
   */
  private boolean reduceIsNotRequired(Setting setting) {
    if (!setting.isNoPropagation())
      return true;

    if (setting.isSingleDayRange())
      return true;
    
    return false;
  }
  
  private InterviewList generateInterviewList(Setting setting) {
    InterviewIDs interviewIDs = generateInterviewIDs(setting);

    return new InterviewListBuilder(setting, interviewIDs).generate();
  }
  
  private InterviewIDs generateInterviewIDs(Setting setting) {
    // Requests as many interview ids as the setting's maxPropagation; InterviewListBuilder then
    // uses these ids to generate the list.
    int maxPropagation = setting.maxPropagation();
    
    return interviewPropagationRepository.getInterviewIDs(maxPropagation);
  }
}
