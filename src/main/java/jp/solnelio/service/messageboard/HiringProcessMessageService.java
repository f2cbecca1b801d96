/*
 * Declares the two checks that decide whether a candidate's message may be posted or a board
 * auto-created.
 */
package jp.solnelio.service.messageboard;

import jp.solnelio.model.messageboard.MessageBoardId;
import jp.solnelio.model.messageboard.candidate.CandidateId;

public interface HiringProcessMessageService {

    boolean availablePost(MessageBoardId messageBoardId, CandidateId candidateId);

    boolean availableAutoCreateMessageBoard(CandidateId candidateId);
}
