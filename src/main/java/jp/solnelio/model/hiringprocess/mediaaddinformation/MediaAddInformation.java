/*
 * Immutable name and value pair, one item of the extra data attached to a candidate in
 * candidate_media_add_information.
 */
package jp.solnelio.model.hiringprocess.mediaaddinformation;

/**
 * 応募媒体から付加された情報(項目名と値).
 */
public class MediaAddInformation {

    private final String name;
    private final String value;

    public MediaAddInformation(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }
}
