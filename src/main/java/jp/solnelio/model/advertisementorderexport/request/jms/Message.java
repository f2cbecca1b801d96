/*
 * Immutable queue payload of two integers; RequestTransfer copies them into a map under the keys
 * requestType and requestId.
 */
package jp.solnelio.model.advertisementorderexport.request.jms;

/**
 * 案件出力キューに送るメッセージ.
 *
 * 依頼種別と依頼IDだけを運びます。受け手は依頼IDで保存された依頼(条件)を読みます。
 */
public class Message {

    private final Integer requestType;
    private final Integer requestId;

    public Message(Integer requestType, Integer requestId) {
        this.requestType = requestType;
        this.requestId = requestId;
    }

    public Integer requestType() {
        return requestType;
    }

    public Integer requestId() {
        return requestId;
    }
}
