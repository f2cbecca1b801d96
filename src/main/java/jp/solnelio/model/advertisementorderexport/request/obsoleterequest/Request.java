package jp.solnelio.model.advertisementorderexport.request.obsoleterequest;

/**
 * 案件出力の依頼(ジョブスケジューラで出力を開始する旧方式).
 */
public class Request {

    private final Integer id;
    private final Integer loginUserId;

    public Request(Integer id, Integer loginUserId) {
        this.id = id;
        this.loginUserId = loginUserId;
    }

    public Integer id() {
        return id;
    }

    public Integer loginUserId() {
        return loginUserId;
    }
}
