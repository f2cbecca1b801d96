/*
 * Saves an edited candidate in a fixed sequence: section change, selection status change, the
 * candidate record, its comment, its free-form answers and finally a revision history entry. Each
 * step is a call on an injected service or repository, run in the order written. If one step
 * throws, for example the section change, which declares IllegalStateException, the later steps
 * are not reached.
 */
package jp.solnelio.service.hiringprocess;

import jp.solnelio.model.entryfreeform.response.FreeFormResponseRepository;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.hiringprocess.comment.CommentRepository;
import jp.solnelio.model.questionnaire.response.Response;
import jp.solnelio.service.hiringprocess.sectionchange.CandidateSectionChangeService;
import jp.solnelio.service.hiringprocess.selectionhistory.RevisionHistoryRegisterService;
import jp.solnelio.service.hiringprocess.selectionstatus.SelectionStatusChangeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("modifyCandidateService")
public class ModifyCandidateServiceImpl implements ModifyCandidateService {

    @Autowired
    private CandidateRepository candidateRepository;
    @Autowired
    private CandidateSectionChangeService candidateSectionChangeService;
    @Autowired
    private CommentRepository commentRepository;
    @Autowired
    private FreeFormResponseRepository freeFormResponseRepository;
    @Autowired
    private SelectionStatusChangeService selectionStatusChangeService;
    @Autowired
    private RevisionHistoryRegisterService revisionHistoryRegisterService;

    @Override
    public void modify(Candidate candidate, Response response) {
	candidateSectionChangeService.change(candidate);
	selectionStatusChangeService.change(candidate);
	candidateRepository.modify(candidate);
	commentRepository.modify(candidate.comment());
	modifyFreeForm(candidate, response);
	// Runs last, so the history entry is registered only after every write above has returned.
	revisionHistoryRegisterService.register(candidate);
    }

    private void modifyFreeForm(Candidate candidate, Response response) {
	// Candidates without a free-form section skip the write, and the response argument is then not
	// used.
	if (candidate.hasNotFreeForm()) {
	    return;
	}
	freeFormResponseRepository.modify(candidate.id(), response);
    }
}
