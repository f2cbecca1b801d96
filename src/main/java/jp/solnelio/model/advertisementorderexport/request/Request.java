/*
 * Immutable export request: its id from the sequence and the id of the login user who made it.
 */
package jp.solnelio.model.advertisementorderexport.request;

/**
 * 案件出力の依頼.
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
