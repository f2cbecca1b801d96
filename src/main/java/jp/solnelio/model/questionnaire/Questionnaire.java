/*
 * Holds the questions of a form and, once set, the candidate's response to them. The response
 * starts as null and is replaced by setResponse.
 */
package jp.solnelio.model.questionnaire;

import java.util.List;

import jp.solnelio.model.questionnaire.response.Response;

/**
 * アンケート(フリーフォームの質問と求職者の回答).
 */
public class Questionnaire {

    private final List<Question> questions;
    private Response response;

    /** 質問のないアンケート. */
    public Questionnaire() {
        // List.of() gives an empty immutable list, so getQuestions never returns null through this
        // constructor.
        this(List.of());
    }

    public Questionnaire(List<Question> questions) {
        this.questions = questions;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /** 回答(なければnull). */
    public Response response() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
