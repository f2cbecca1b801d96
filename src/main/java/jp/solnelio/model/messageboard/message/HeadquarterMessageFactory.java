/*
 * Fills the candidate's name into a recruiter message, looking the candidate up through
 * MessageBoardRepository.
 */
package jp.solnelio.model.messageboard.message;

import jp.solnelio.model.messageboard.MessageBoardRepository;
import jp.solnelio.model.messageboard.candidate.Candidate;
import jp.solnelio.model.messageboard.candidate.CandidateId;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 採用担当者のメッセージの作成.
 *
 * 本文の差し込み項目 <code>${求職者名}</code> に求職者の値を埋め込みます。
 */
@Component
public class HeadquarterMessageFactory {

    @Autowired
    private MessageBoardRepository messageBoardRepository;

    public RecruiterMessage replacedMessageBody(RecruiterMessage message, Integer candidateId) {
        Candidate candidate = messageBoardRepository.candidate(new CandidateId(candidateId));
        // Every ${求職者名} is replaced. The board id and recruiter name carry over, and a new message
        // is returned while the original stays unchanged.
        String body = message.body().value().replace("${求職者名}", candidate.name());
        return new RecruiterMessage(message.messageBoardId(), new MessageBody(body), message.recruiterName());
    }
}
