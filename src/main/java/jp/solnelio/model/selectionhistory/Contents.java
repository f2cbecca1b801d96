/*
 * Immutable content of a selection event: when it happened, a description, and who performed it.
 */
package jp.solnelio.model.selectionhistory;

import java.util.Date;

import jp.solnelio.model.callcenterloginuser.LoginEventUser;
import jp.solnelio.model.callcenterloginuser.LoginEventUserHelper;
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

    /** ログインユーザが今行った選考イベントの内容. */
    public static Contents byLoginUser(String description) {
        // The actor's id and person name come from the current login user, and new Date() takes
        // the time, so the moment of this call becomes the selection time.
        LoginEventUser user = LoginEventUserHelper.getLoginUser();
        return new Contents(new SelectionDatetime(new Date()), new Description(description),
                new Actor(user.id(), user.personName().value()));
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
