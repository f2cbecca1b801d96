package jp.solnelio.model.interviewschedule.bookingstatus;

import jp.solnelio.model.interviewschedule.bookingstatus.criteria.Criteria;
import jp.solnelio.model.interviewschedule.interview.Interview;
import jp.solnelio.model.interviewschedule.interview.InterviewList;
import jp.solnelio.model.interviewschedule.interview.InterviewRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 予約状況(面接枠ごとの予約)のリポジトリ.
 */
@Repository
public class BookingStatusRepository {

    private static final String WHERE = " FROM interview WHERE section_to_hire_id = ? AND interview_day BETWEEN ? AND ?";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private InterviewRepository interviewRepository;

    /** 条件の面接枠(予約数つき)のページ */
    public InterviewList listOf(Criteria criteria) {
        return new InterviewList(jdbcTemplate.queryForList("SELECT id" + WHERE + " ORDER BY interview_day, start_time, id"
                + " LIMIT ? OFFSET ?", Long.class, criteria.sectionToHireId(), criteria.from(), criteria.to(),
                criteria.page().limit(), criteria.page().offset())
                .stream().map(interviewRepository::findByID).toList());
    }

    public Integer countOf(Criteria criteria) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*)" + WHERE, Integer.class, criteria.sectionToHireId(),
                criteria.from(), criteria.to());
    }

    public Interview findByInterviewID(Long interviewId) {
        return interviewRepository.findByID(interviewId);
    }
}
