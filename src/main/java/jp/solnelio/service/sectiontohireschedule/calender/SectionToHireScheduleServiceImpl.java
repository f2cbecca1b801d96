/*
 * Performs plain calendar writes for a job section with no candidate side effects. Each method
 * makes one SectionToHireCalenderRepository call and wraps the outcome in an ActionResultList from
 * ActionResultFactory. The class is registered under the bean name sectionToHireScheduleService,
 * which the candidate schedule service uses for findBy. Repository exceptions are logged and
 * turned into the factory's error result rather than thrown.
 */
package jp.solnelio.service.sectiontohireschedule.calender;

import jp.solnelio.model.scheduler.result.ActionResultList;
import jp.solnelio.model.sectiontohire.SectionToHire;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalender;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireCalenderRepository;
import jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent;
import jp.solnelio.model.sectiontohireschedule.calender.actionresult.ActionResultFactory;
import jp.solnelio.model.sectiontohireschedule.criteria.SectionToHireScheduleCriteria;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sectionToHireScheduleService")
public class SectionToHireScheduleServiceImpl implements SectionToHireScheduleService {

    private static final Log log = LogFactory.getLog(SectionToHireScheduleServiceImpl.class);

    @Autowired
    private SectionToHireCalenderRepository sectionToHireCalenderRepository;
    @Autowired
    private ActionResultFactory actionResultFactory;

    @Override
    public SectionToHireCalender findBy(SectionToHireScheduleCriteria criteria) {
        return sectionToHireCalenderRepository.findBy(criteria);
    }

    /**
     * 求人の面接日程登録
     * @param sectionToHire {@link SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList register(SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // This uses the repository overload that takes the section rather than a candidate, and
        // the returned id goes into the insert result.
        try {
            Integer id = sectionToHireCalenderRepository.register(sectionToHire, event);
            return actionResultFactory.insertResult(id, event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
    }

    /**
     * 面接日程修正
     * @param sectionToHire {@link SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList modify(SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // Only the repository call sits inside the try; the update result is built after it. An
        // exception thrown by the factory itself is therefore not caught here, whereas register
        // builds insertResult inside its try.
        try {
            sectionToHireCalenderRepository.modify(sectionToHire, event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
        return actionResultFactory.updateResult(event);
    }

    /**
     * 面接日程削除
     * @param sectionToHire {@link jp.solnelio.model.sectiontohire.SectionToHire}
     * @param event {@link jp.solnelio.model.sectiontohireschedule.calender.SectionToHireEvent}
     */
    @Override
    public ActionResultList delete(SectionToHire sectionToHire, SectionToHireEvent event) throws IllegalArgumentException {
        // This has the same shape as modify: the delete result is built outside the try, once the
        // repository delete has returned.
        try {
            sectionToHireCalenderRepository.delete(sectionToHire, event);
        } catch (Exception e) {
            log.error("カレンダーでエラーが発生しました。", e);
            return actionResultFactory.errorResult(event);
        }
        return actionResultFactory.deleteResult(event);
    }
}
