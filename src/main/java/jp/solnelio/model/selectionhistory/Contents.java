package jp.solnelio.model.selectionhistory;

import jp.solnelio.model.selectionhistory.actor.Actor;
import jp.solnelio.model.selectionhistory.selectiondatetime.SelectionDatetime;

/**
 * 選考イベントの内容(日時、説明、実施者).
 */
public class Contents {

    private final SelectionDatetime selectionDatetime;
    private final Description description;
    private final Actor actor;

    public Contents(SelectionDatetime selectionDatetime, Description description, Actor actor) {
        this.selectionDatetime = selectionDatetime;
        this.description = description;
        this.actor = actor;
    }

    public SelectionDatetime selectionDatetime() {
        return selectionDatetime;
    }

    public Description description() {
        return description;
    }

    public Actor actor() {
        return actor;
    }
}
