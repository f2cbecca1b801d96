/*
 * Declares moving a candidate, given by id, to its automatic next selection status.
 */
package jp.solnelio.service.hiringprocess.selectionstatus.autotransition;

public interface SelectionStatusAutoTransitionService {

    void transition(Integer candidateId);
 
}
