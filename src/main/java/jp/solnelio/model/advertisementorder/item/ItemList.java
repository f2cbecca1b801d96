/*
 * Wraps the items returned by one popup search, in ascending id order.
 */
package jp.solnelio.model.advertisementorder.item;

import java.util.List;

/**
 * アイテムの一覧.
 */
public class ItemList {

    private final List<Item> items;

    public ItemList(List<Item> items) {
        this.items = items;
    }

    public List<Item> items() {
        return items;
    }
}
