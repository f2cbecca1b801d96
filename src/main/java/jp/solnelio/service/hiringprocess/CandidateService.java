/*
 * Declares lookup and removal of candidates by id, and two ways to record a comment.
 */
package jp.solnelio.service.hiringprocess;

import jp.solnelio.model.hiringprocess.Candidate;

public interface CandidateService {

    void addComment(Candidate candidate);

    void addComment(Integer id, String comment);

    void removeById(Integer id);

    Candidate findById(Integer id);
}
