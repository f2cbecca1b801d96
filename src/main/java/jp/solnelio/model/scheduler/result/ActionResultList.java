/*
 * Wraps exactly one ActionResult in an immutable list, with one static factory for each outcome.
 */
package jp.solnelio.model.scheduler.result;

import java.util.List;

/**
 * カレンダー画面へ返すアクション実行結果のリスト.
 *
 * 面接枠(interviewschedule)と求人の面接日程(sectiontohireschedule)の ActionResultFactory が共通で使います。
 */
public class ActionResultList {

    private final List<ActionResult> results;

    /**
     * Private, so every list comes from a factory and holds exactly one result.
     */
    private ActionResultList(ActionResult result) {
        this.results = List.of(result);
    }

    /** 登録結果. sid: 画面のイベントID, tid: 登録したイベントのID */
    public static ActionResultList inserted(Object sid, Object tid) {
        return new ActionResultList(new ActionResult(ActionResult.Type.INSERTED, sid, tid));
    }

    /** 更新結果. */
    public static ActionResultList updated(Object sid) {
        // Update, delete and error results carry no new id, so the screen's event id is repeated
        // as tid.
        return new ActionResultList(new ActionResult(ActionResult.Type.UPDATED, sid, sid));
    }

    /** 削除結果. */
    public static ActionResultList deleted(Object sid) {
        return new ActionResultList(new ActionResult(ActionResult.Type.DELETED, sid, sid));
    }

    /** エラー結果. */
    public static ActionResultList error(Object sid) {
        return new ActionResultList(new ActionResult(ActionResult.Type.ERROR, sid, sid));
    }

    public List<ActionResult> results() {
        return results;
    }
}
