package jp.solnelio.service.hiringprocess.interviewdatetime;

import java.util.Date;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.Description;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;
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
        LoginEventUser user = LoginEventUserHelper.getLoginUser();
        Contents contents = new Contents(new SelectionDatetime(new Date()), new Description("面接日が決定しました。"),
                new Actor(user.id(), user.personName().value()));
        service.register(candidateId, SelectionEventType.INTERVIEW_DATE_DECIDED, contents);
        autoTransitionService.transition(candidateId);
    }
}
