/*
 * Splits one interview list into lists grouped by place ID, in the order each place first appears.
 * Interviews without a place share one list, because null works as a key in the map.
 */
package jp.solnelio.model.interviewschedule.interview;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会場ごとの面接枠の一覧.
 *
 * 会場のない面接枠はひとつの一覧にまとめます。
 */
public class InterviewByInterviewPlaceList {

    private final List<InterviewList> lists;

    public InterviewByInterviewPlaceList(InterviewList interviewList) {
        Map<Integer, List<Interview>> byPlace = new LinkedHashMap<>();
        for (Interview interview : interviewList.asList()) {
            Integer placeId = interview.interviewPlaceId();
            // Appending keeps the input order inside each group.
            byPlace.computeIfAbsent(placeId, id -> new ArrayList<>()).add(interview);
        }
        this.lists = byPlace.values().stream().map(InterviewList::new).toList();
    }

    public List<InterviewList> lists() {
        return lists;
    }
}
