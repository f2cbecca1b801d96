package jp.solnelio.service.hiringprocess.selectionhistory;

import java.util.Date;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.Description;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;
import jp.solnelio.service.selectionhistory.register.SelectionHistoryRegisterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 求職者情報の修正を選考履歴に登録します。実施者はログインユーザです.
 */
@Service("revisionHistoryRegisterService")
public class RevisionHistoryRegisterServiceImpl implements RevisionHistoryRegisterService {

    @Autowired
    private SelectionHistoryRegisterService service;

    @Override
    public void register(Candidate candidate) {
        LoginEventUser user = LoginEventUserHelper.getLoginUser();
        Contents contents = new Contents(new SelectionDatetime(new Date()), new Description("求職者情報を修正しました。"),
                new Actor(user.id(), user.personName().value()));
        service.register(candidate.id(), SelectionEventType.REVISION, contents);
    }
}
