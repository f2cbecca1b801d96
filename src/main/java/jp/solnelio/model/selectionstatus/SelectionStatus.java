/*
 * Immutable id and name of a selection status; the name is what history messages such as the
 * status-change entry show.
 */
package jp.solnelio.model.selectionstatus;

/**
 * 選考ステータス.
 */
public class SelectionStatus {

    private final Integer id;
    private final String name;

    public SelectionStatus(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }
}
