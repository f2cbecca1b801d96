/*
 * Loads the questions of the free form a candidate applied through, in order, and wraps them as a
 * Questionnaire.
 */
package jp.solnelio.model.entryfreeform;

import java.util.List;

import jp.solnelio.model.questionnaire.Question;
import jp.solnelio.model.questionnaire.Questionnaire;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 応募フリーフォームのリポジトリ.
 */
@Repository
public class FreeFormRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者が応募したフリーフォームの質問。フリーフォームがなければnull. */
    public Questionnaire findQuestionnaireByCandidateId(Integer candidateId) {
        // The inner join on c.free_form_id means a candidate without a free form, or a form
        // without questions, gives no rows. Questions follow sort_order.
        List<Question> questions = jdbcTemplate.query("SELECT q.id, q.question FROM candidate c"
                + " JOIN free_form_question q ON q.free_form_id = c.free_form_id WHERE c.id = ? ORDER BY q.sort_order",
                (rs, i) -> new Question(rs.getInt("id"), rs.getString("question")), candidateId);
        // An empty result becomes null rather than an empty Questionnaire, so callers must test
        // for null.
        return questions.isEmpty() ? null : new Questionnaire(questions);
    }
}
