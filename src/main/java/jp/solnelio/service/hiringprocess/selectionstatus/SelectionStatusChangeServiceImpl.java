/*
 * Spring service that writes a candidate's selection status through the status repository. The
 * plain change calls stop there, while the changeAndLoging calls then register the change with the
 * package-private history service. Because the history call comes second, a status write that
 * throws leaves no history entry.
 */
package jp.solnelio.service.hiringprocess.selectionstatus;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateSelectionStatusRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("selectionStatusChangeService")
public class SelectionStatusChangeServiceImpl implements SelectionStatusChangeService {

    @Autowired
    private CandidateSelectionStatusRepository repository;
    @Autowired
    private SelectionStatusChangeHistoryRegisterService history;

    @Override
    public void change(Candidate candidate) {
	repository.modify(candidate);
    }

    @Override
    public void change(Candidate candidate, Integer nextSelectionStatusId) {
	repository.modify(candidate, nextSelectionStatusId);
    }

    @Override
    public void changeAndLoging(Candidate candidate) {
	repository.modify(candidate);
	history.register(candidate);
    }

    @Override
    public void changeAndLoging(Candidate candidate, Integer selectionStatusId) {
	// The explicit id goes only to the repository; the history service receives just the
	// candidate.
	repository.modify(candidate, selectionStatusId);
	history.register(candidate);
    }
}
