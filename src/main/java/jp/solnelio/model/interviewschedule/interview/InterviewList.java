/*
 * Wraps a list of interview slots without copying it, so later changes to the passed list show
 * through asList.
 */
package jp.solnelio.model.interviewschedule.interview;

import java.util.List;

/**
 * 面接枠の一覧.
 */
public class InterviewList {

    private final List<Interview> interviews;

    public InterviewList(List<Interview> interviews) {
        this.interviews = interviews;
    }

    public List<Interview> asList() {
        return interviews;
    }
}
