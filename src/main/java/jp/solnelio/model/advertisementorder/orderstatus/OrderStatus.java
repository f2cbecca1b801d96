package jp.solnelio.model.advertisementorder.orderstatus;

/**
 * 掲載の状態.
 */
public enum OrderStatus {
    /** 申込 */
    ORDERED,
    /** 受付済 */
    ACCEPTED,
    /** 掲載済 */
    PUBLISHED,
    /** 取消 */
    CANCELLED
}
