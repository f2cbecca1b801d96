/*
 * Immutable wrapper for the text that describes a selection event.
 */
package jp.solnelio.model.selectionhistory;

/**
 * 選考イベントの説明.
 */
public class Description {

    private final String value;

    public Description(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
