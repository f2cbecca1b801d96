/*
 * Immutable result of one calendar action; the constructor is package-private, so results come
 * from ActionResultList's static factories.
 */
package jp.solnelio.model.scheduler.result;

/**
 * カレンダー画面へ返すアクション1件の実行結果.
 *
 * sid は画面が送ったイベントのID、tid は保存後のイベントID(登録時のみ)です。
 */
public class ActionResult {

    /** アクションの種類. */
    public enum Type {
        INSERTED, UPDATED, DELETED, ERROR
    }

    private final Type type;
    private final Object sid;
    private final Object tid;

    ActionResult(Type type, Object sid, Object tid) {
        this.type = type;
        this.sid = sid;
        this.tid = tid;
    }

    public Type type() {
        return type;
    }

    public Object sid() {
        return sid;
    }

    public Object tid() {
        return tid;
    }
}
