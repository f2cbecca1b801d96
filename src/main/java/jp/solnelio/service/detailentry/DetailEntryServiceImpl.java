/*
 * Loads a candidate's detail entry from the repository, then fills in its candidate with comments,
 * media add information and a questionnaire with its parsed response, each fetched by the same
 * candidate id. The general lookup and the shop lookup share these three enrichment steps. Both
 * return null without further queries when no entry is found. Hiring comments are saved through
 * the candidate service. Bulk removal deletes candidates one id at a time and then logs how many
 * ids were given.
 */
package jp.solnelio.service.detailentry;

import java.util.Set;

import jp.solnelio.model.access.Access;
import jp.solnelio.model.detailentry.DetailEntry;
import jp.solnelio.model.detailentry.DetailEntryRepository;
import jp.solnelio.model.entryfreeform.FreeFormRepository;
import jp.solnelio.model.entryfreeform.response.FreeFormResponseRepository;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.comment.CommentList;
import jp.solnelio.model.hiringprocess.comment.CommentRepository;
import jp.solnelio.model.hiringprocess.mediaaddinformation.MediaAddInformationList;
import jp.solnelio.model.hiringprocess.mediaaddinformation.MediaAddInformationReopsitory;
import jp.solnelio.model.questionnaire.Questionnaire;
import jp.solnelio.model.questionnaire.response.Response;
import jp.solnelio.service.hiringprocess.CandidateService;
import jp.solnelio.service.hiringprocess.selectionstatus.SelectionStatusChangeService;
import jp.solnelio.service.personalinformation.operationallog.entry.EntryDeleteLoggingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("detailEntryService")
public class DetailEntryServiceImpl implements DetailEntryService {

    @Autowired
    private CandidateService candidateService;

    @Autowired
    private DetailEntryRepository detailEntryRepository;

    @Autowired
    private FreeFormRepository formRepository;

    @Autowired
    private FreeFormResponseRepository freeFormResponseRepository;

    @Autowired
    private CommentRepository commentRepository;

    @Autowired
    private MediaAddInformationReopsitory mediaAddInformationReopsitory;

    @Autowired
    private SelectionStatusChangeService selectionStatusChangeService;

    @Autowired
    private EntryDeleteLoggingService deleteLoggingService;

    @Override
    public DetailEntry findByCandidateId(final Integer candidateId) {
        DetailEntry entry = detailEntryRepository.findByCandidateId(candidateId);

        // Returning early here keeps the enrichment helpers from reaching for the candidate of an
        // entry that does not exist.
        if (entry == null) {
            return null;
        }

        // Each helper queries by the same id and writes a different field onto
        // entry.getCandidate(), so the entry returned by the repository must already carry a
        // candidate.
        setCommentList(candidateId, entry);
        setMediaAddInformation(candidateId, entry);
        setQuestionnaire(candidateId, entry);

        return entry;
    }

    @Override
    public void modifyHiringComment(final DetailEntry entry) {
        // Only the entry's candidate reaches the candidate service; nothing else on the entry is
        // used by this method.
        Candidate candidate = entry.candidate();
        candidateService.addComment(candidate);
    }

    @Override
    public void removeByCandidateIds(final Set<Integer> candidateIds, final Access access) {
        // Ids are removed one by one with no batch call, so if a removeById throws, the later ids
        // stay and the deletion is not logged.
        for (Integer candidateId : candidateIds) {
            candidateService.removeById(candidateId);
        }
        // The logged count is the size of the id set, for example 3 for three ids, whether or not
        // each id matched a stored candidate.
        deleteLoggingService.logging(access, candidateIds.size());
    }

    private void setCommentList(final Integer candidateId, final DetailEntry entry) {
        CommentList list = commentRepository.listByCandidateId(candidateId);
        entry.getCandidate().setCommentList(list);
    }

    private void setMediaAddInformation(final Integer candidateId, final DetailEntry entry) {
        MediaAddInformationList list = mediaAddInformationReopsitory.listByCandidateId(candidateId);
        entry.getCandidate().setMediaAddInformationList(list);
    }

    private void setQuestionnaire(final Integer candidateId, final DetailEntry entry) {
        Questionnaire questionnaire = formRepository.findQuestionnaireByCandidateId(candidateId);

        // With no questionnaire for this candidate, an empty Questionnaire is set instead, so the
        // candidate's questionnaire is not left unset by this step and the response lookup is
        // skipped.
        if (questionnaire == null) {
            entry.getCandidate().setQuestionnaire(new Questionnaire());
        } else {
            // The response's answer values are parsed against the questionnaire's questions before
            // it is attached, so the questionnaire has to be loaded first.
            Response response = freeFormResponseRepository.findByCandidateId(candidateId);
            response.parseAnswerValues(questionnaire.getQuestions());
            questionnaire.setResponse(response);
            entry.getCandidate().setQuestionnaire(questionnaire);
        }
    }

    @Override
    public DetailEntry findShopDetailByCandidateId(final Integer candidateId) {
        // This differs from findByCandidateId only in the repository query that loads the entry;
        // the null check and enrichment are the same.
        DetailEntry entry = detailEntryRepository.findShopDetailByCandidateId(candidateId);

        if (entry == null) {
            return null;
        }

        setCommentList(candidateId, entry);
        setMediaAddInformation(candidateId, entry);
        setQuestionnaire(candidateId, entry);

        return entry;
    }
}
