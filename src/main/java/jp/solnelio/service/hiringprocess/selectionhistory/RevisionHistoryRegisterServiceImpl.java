/*
 * Adds a REVISION entry with a fixed message to a candidate's selection history after the
 * candidate's data has been corrected.
 */
package jp.solnelio.service.hiringprocess.selectionhistory;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEventType;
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
        // Only the candidate's id is used; the message does not say which fields changed.
        service.register(candidate.id(), SelectionEventType.REVISION,
                Contents.byLoginUser("求職者情報を修正しました。"));
    }
}
