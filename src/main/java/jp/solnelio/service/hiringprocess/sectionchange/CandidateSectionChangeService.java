/*
 * Declares two ways to change a candidate's hiring section: by id with an explicit section, or
 * from a candidate object; both declare IllegalStateException.
 */
package jp.solnelio.service.hiringprocess.sectionchange;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.sectiontohire.SectionToHire;

public interface CandidateSectionChangeService {


    void change(Integer id, SectionToHire sectionToHire) throws IllegalStateException;

    void change(Candidate candidate) throws IllegalStateException;

}
