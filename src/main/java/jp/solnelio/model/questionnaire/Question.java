/*
 * Immutable question: Response looks up answers by its id and uses its text as the key.
 */
package jp.solnelio.model.questionnaire;

/**
 * アンケートの質問.
 */
public class Question {

    private final Integer id;
    private final String text;

    public Question(Integer id, String text) {
        this.id = id;
        this.text = text;
    }

    public Integer id() {
        return id;
    }

    public String text() {
        return text;
    }
}
