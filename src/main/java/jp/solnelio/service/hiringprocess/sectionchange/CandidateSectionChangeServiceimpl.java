/*
 * Spring service whose two change overloads each hand their arguments unchanged to the matching
 * modify overload of the section change repository. Neither method catches anything, so an
 * IllegalStateException from the repository reaches the caller. The candidate-edit flow is one
 * such caller, and it then stops before its later writes.
 */
package jp.solnelio.service.hiringprocess.sectionchange;

import jp.solnelio.model.hiringprocess.Candidate;
import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.hiringprocess.CandidateSectionChangeRepository;
import jp.solnelio.model.sectiontohire.SectionToHire;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("candidateSectionChangeService")
public class CandidateSectionChangeServiceimpl implements CandidateSectionChangeService {

    @Autowired
    CandidateRepository candidateRepository;
    @Autowired
    CandidateSectionChangeRepository candidateSectionChangeRepository;


    @Override
    public void change(Candidate candidate) throws IllegalStateException {
	candidateSectionChangeRepository.modify(candidate);

    }

    @Override
    public void change(Integer id, SectionToHire sectionToHire) throws IllegalStateException {
	candidateSectionChangeRepository.modify(id, sectionToHire);

    }

}
