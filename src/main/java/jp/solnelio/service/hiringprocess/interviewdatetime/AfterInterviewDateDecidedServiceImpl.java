/*
 * Handles an interview date being fixed for a candidate, in two steps. It first writes an
 * INTERVIEW_DATE_DECIDED history entry with a fixed message. It then asks the auto-transition
 * service to move the candidate's selection status.
 */
package jp.solnelio.service.hiringprocess.interviewdatetime;

import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.service.hiringprocess.selectionstatus.autotransition.SelectionStatusAutoTransitionService;
import jp.solnelio.service.selectionhistory.register.SelectionHistoryRegisterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 面接日決定を選考履歴に登録し(実施者はログインユーザ)、選考ステータスを自動遷移させます.
 */
@Service("afterInterviewDateDecidedService")
public class AfterInterviewDateDecidedServiceImpl implements AfterInterviewDateDecidedService {

    @Autowired
    private SelectionHistoryRegisterService service;

    @Autowired
    private SelectionStatusAutoTransitionService autoTransitionService;

    @Override
    public void saveHistoryAndStatusTransition(Integer candidateId) {
        // The entry is written before the transition is attempted; nothing here checks whether a
        // transition is configured, which is left to the transition service.
        service.register(candidateId, SelectionEventType.INTERVIEW_DATE_DECIDED,
                Contents.byLoginUser("面接日が決定しました。"));
        autoTransitionService.transition(candidateId);
    }
}
