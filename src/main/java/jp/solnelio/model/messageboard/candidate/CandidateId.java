/*
 * Wraps a candidate's integer id as its own type.
 */
package jp.solnelio.model.messageboard.candidate;

/**
 * 求職者ID.
 */
public class CandidateId {

    private final Integer value;

    public CandidateId(Integer value) {
        this.value = value;
    }

    public Integer value() {
        return value;
    }
}
