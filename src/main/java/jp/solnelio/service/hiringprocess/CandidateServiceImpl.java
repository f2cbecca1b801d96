/*
 * Spring service that handles candidate comment, delete and lookup calls by passing each one
 * straight to a repository, with no checks of its own. Both addComment overloads write through the
 * comment repository's modify call, and ids are passed on unchanged.
 */
package jp.solnelio.service.hiringprocess;

import jp.solnelio.model.entryfreeform.response.FreeFormResponseRepository;
import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.hiringprocess.comment.Comment;
import jp.solnelio.model.hiringprocess.comment.CommentRepository;
import jp.solnelio.model.primitive.DateAndTime;
import jp.solnelio.service.hiringprocess.sectionchange.CandidateSectionChangeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("candidateService")
public class CandidateServiceImpl implements CandidateService {

    @Autowired
    private CandidateRepository candidateRepository;
    @Autowired
    private CommentRepository commentRepository;
    @Autowired
    private FreeFormResponseRepository freeFormResponseRepository;
    @Autowired
    private CandidateSectionChangeService candidateSectionChangeService;

    @Override
    public void addComment(Candidate candidate) {
	// Builds the comment from the candidate's id and the text inside its current comment, using
	// the two-argument constructor, so no DateAndTime is passed here, unlike the id-and-text
	// overload.
	Comment comment = new Comment(candidate.id(), candidate.comment().comment());
	commentRepository.modify(comment);

    }

    @Override
    public void addComment(Integer id, String comment) {
	// Same write path as the candidate overload, but the comment carries a newly created
	// DateAndTime.
	commentRepository.modify(new Comment(id, comment, new DateAndTime()));
    }

    @Override
    public void removeById(Integer id) {
	candidateRepository.deleteById(id);
    }

    @Override
    public Candidate findById(Integer id) {
	return candidateRepository.findById(id);
    }
}
