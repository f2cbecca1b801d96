/*
 * Reads and replaces a candidate's free-form answers, kept as a map from question id to answer
 * text.
 */
package jp.solnelio.model.entryfreeform.response;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.solnelio.model.questionnaire.response.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * フリーフォーム回答のリポジトリ.
 */
@Repository
public class FreeFormResponseRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** 求職者の回答(回答がなければ空の回答). */
    public Response findByCandidateId(Integer candidateId) {
        // LinkedHashMap keeps the rows in ORDER BY question_id order. No rows give an empty
        // Response, never null.
        Map<Integer, String> answers = new LinkedHashMap<>();
        jdbcTemplate.query("SELECT question_id, answer FROM free_form_response WHERE candidate_id = ? ORDER BY question_id",
                rs -> {
                    answers.put(rs.getInt("question_id"), rs.getString("answer"));
                }, candidateId);
        return new Response(answers);
    }

    /** 求職者の回答を置き換えます。 */
    public void modify(Integer candidateId, Response response) {
        // Replacement is delete-all then insert. An empty Response removes every answer, and each
        // map entry becomes one INSERT.
        jdbcTemplate.update("DELETE FROM free_form_response WHERE candidate_id = ?", candidateId);
        response.answers().forEach((questionId, answer) -> jdbcTemplate.update(
                "INSERT INTO free_form_response (candidate_id, question_id, answer) VALUES (?, ?, ?)",
                candidateId, questionId, answer));
    }
}
