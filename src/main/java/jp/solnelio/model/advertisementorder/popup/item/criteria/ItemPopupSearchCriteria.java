/*
 * Immutable popup filters. Either may be null to skip that filter, and with both null every item
 * matches.
 */
package jp.solnelio.model.advertisementorder.popup.item.criteria;

/**
 * アイテムポップアップの検索条件.
 *
 * null の条件は絞り込みに使いません。
 */
public class ItemPopupSearchCriteria {

    /**
     * Compared with i.media_id, so it must be a media id.
     */
    private final Integer mediaId;
    private final String itemName;

    /**
     * @param mediaId 媒体ID
     * @param itemName アイテム名(部分一致)
     */
    public ItemPopupSearchCriteria(Integer mediaId, String itemName) {
        this.mediaId = mediaId;
        this.itemName = itemName;
    }

    public Integer mediaId() {
        return mediaId;
    }

    public String itemName() {
        return itemName;
    }
}
