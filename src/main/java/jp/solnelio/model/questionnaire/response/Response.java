/*
 * Holds a candidate's answers keyed by question id. After parseAnswerValues, it also holds the
 * same answers keyed by question text; before that call answerValues is an empty map.
 */
package jp.solnelio.model.questionnaire.response;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.solnelio.model.questionnaire.Question;

/**
 * フリーフォームへの求職者の回答.
 */
public class Response {

    private final Map<Integer, String> answers;
    private Map<String, String> answerValues = Map.of();

    /**
     * @param answers 質問IDごとの回答
     */
    public Response(Map<Integer, String> answers) {
        this.answers = answers;
    }

    public Map<Integer, String> answers() {
        return answers;
    }

    /** 回答を質問の順に質問文と組にします(未回答は空文字)。 */
    public void parseAnswerValues(List<Question> questions) {
        // LinkedHashMap keeps the questions' order. Answers to ids that are not in the list are
        // dropped, and a repeated question text keeps its first position but takes the later
        // answer.
        Map<String, String> values = new LinkedHashMap<>();
        for (Question question : questions) {
            // Example: questions (1, A) and (2, B) with answers {2: yes} give {A: "", B: yes}.
            values.put(question.text(), answers.getOrDefault(question.id(), ""));
        }
        this.answerValues = values;
    }

    /** 質問文ごとの回答({@link #parseAnswerValues(List)} の後). */
    public Map<String, String> answerValues() {
        return answerValues;
    }
}
