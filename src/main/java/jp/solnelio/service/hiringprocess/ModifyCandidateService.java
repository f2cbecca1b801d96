/*
 * Declares one operation that saves an edited candidate together with its questionnaire response.
 */
package jp.solnelio.service.hiringprocess;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.questionnaire.response.Response;

public interface ModifyCandidateService {

    void modify(Candidate candidate, Response response);
}
