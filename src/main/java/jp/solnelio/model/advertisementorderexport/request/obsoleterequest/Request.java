/*
 * Subclass with no added state, so the current repository can store it as a plain Request.
 */
package jp.solnelio.model.advertisementorderexport.request.obsoleterequest;

/**
 * 案件出力の依頼(ジョブスケジューラで出力を開始する旧方式).
 */
public class Request extends jp.solnelio.model.advertisementorderexport.request.Request {

    public Request(Integer id, Integer loginUserId) {
        super(id, loginUserId);
    }
}
