/*
 * Adds a SELECTION_STATUS_CHANGE entry naming the candidate's selection status, looked up again by
 * id through CandidateRepository. The class is package-private, so other packages reach it only
 * through the interface bean.
 */
package jp.solnelio.service.hiringprocess.selectionstatus;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEventType;
import jp.solnelio.model.selectionstatus.SelectionStatus;
import jp.solnelio.service.selectionhistory.register.SelectionHistoryRegisterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 選考ステータス変更を選考履歴に登録します.
 *
 * 変更後のステータスは書き込んだ後の求職者から読みます(次のステータスIDを指定した変更では、渡される求職者は
 * 変更前のステータスを持つため)。実施者はログインユーザです。
 */
@Service("selectionStatusChangeHistoryRegisterService")
class SelectionStatusChangeHistoryRegisterServiceImpl implements SelectionStatusChangeHistoryRegisterService {

    @Autowired
    private SelectionHistoryRegisterService service;

    @Autowired
    private CandidateRepository candidateRepository;

    @Override
    public void register(Candidate candidate) {
        // If this runs before the new status is saved, the entry names the old status.
        SelectionStatus status = candidateRepository.findById(candidate.id()).hiringStatus().selectionStatus();
        // A status named 一次面接, for example, gives the message "選考ステータスを「一次面接」に変更しました。".
        service.register(candidate.id(), SelectionEventType.SELECTION_STATUS_CHANGE,
                Contents.byLoginUser("選考ステータスを「" + status.name() + "」に変更しました。"));
    }
}
