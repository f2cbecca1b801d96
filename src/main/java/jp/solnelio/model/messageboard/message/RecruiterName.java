/*
 * Immutable wrapper for a recruiter's name, kept as given without checks.
 */
package jp.solnelio.model.messageboard.message;

/**
 * 採用担当者名.
 */
public class RecruiterName {

    private final String value;

    public RecruiterName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
