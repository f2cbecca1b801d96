/*
 * Finds message-board candidates by raw integer id. It wraps the id in CandidateId and delegates
 * to MessageBoardRepository.candidate, which throws when the row is missing.
 */
package jp.solnelio.model.messageboard.candidate;

import jp.solnelio.model.messageboard.MessageBoardRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * メッセージボードの相手となる求職者のリポジトリ.
 */
@Repository("messageBoardCandidateRepository")
public class CandidateRepository {

    @Autowired
    private MessageBoardRepository messageBoardRepository;

    public Candidate findBy(Integer candidateId) {
        return messageBoardRepository.candidate(new CandidateId(candidateId));
    }
}
