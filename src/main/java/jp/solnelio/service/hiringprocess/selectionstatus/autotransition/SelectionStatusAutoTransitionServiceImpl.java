/*
 * Moves a candidate from its current selection status to the target status configured in the
 * auto-transition repository, but only when two repository checks both pass. The candidate is
 * loaded first, and its current status id decides whether the transition is allowed. The same id
 * is then used to look up the target.
 */
package jp.solnelio.service.hiringprocess.selectionstatus.autotransition;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.selectionstatus.SelectionStatus;
import jp.solnelio.model.selectionstatus.autotransition.SelectionStatusAutoTransitionRepository;
import jp.solnelio.service.hiringprocess.selectionstatus.SelectionStatusChangeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SelectionStatusAutoTransitionServiceImpl implements SelectionStatusAutoTransitionService {

    @Autowired
    private SelectionStatusAutoTransitionRepository selectionStatusAutoTransitionRepository;
    @Autowired
    private CandidateRepository candidateRepository;
    @Autowired
    private SelectionStatusChangeService selectionStatusChangeService;

    @Override
    public void transition(Integer candidateId) {
	Candidate candidate = candidateRepository.findById(candidateId);
	if (!availableTransition(candidate.hiringStatus().selectionStatus().id())) {
	    return;
	}
	SelectionStatus toSelectionStatus = selectionStatusAutoTransitionRepository.findToSelectionStatus(candidate
		.hiringStatus().selectionStatus()
		.id());
	// Uses the plain change, so no status change history is registered for automatic moves.
	selectionStatusChangeService.change(candidate, toSelectionStatus.id());
    }

    private boolean availableTransition(Integer fromSelectionStatusId) {
	// This global check runs first and takes no status; when it returns false, the per-status
	// check is never queried.
	if (!selectionStatusAutoTransitionRepository.availableAfterInterviewBooking()) {
	    return false;
	}

	if (!selectionStatusAutoTransitionRepository.checkRequireTransition(fromSelectionStatusId)) {
	    return false;
	}
	return true;
    }
}
