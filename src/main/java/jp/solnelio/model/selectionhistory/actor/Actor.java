/*
 * Immutable pair of an id and a name identifying who carried out a selection event.
 */
package jp.solnelio.model.selectionhistory.actor;

/**
 * 選考イベントの実施者.
 */
public class Actor {

    private final Integer id;
    private final String name;

    public Actor(Integer id, String name) {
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
