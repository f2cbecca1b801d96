/*
 * Immutable item: id, name and the name of its media. The repository stores only the id, while the
 * popup search fills all three from a join.
 */
package jp.solnelio.model.advertisementorder.item;

/**
 * アイテム(申し込む媒体の商品).
 */
public class Item {

    private final Integer id;
    private final String name;
    private final String mediaName;

    public Item(Integer id, String name, String mediaName) {
        this.id = id;
        this.name = name;
        this.mediaName = mediaName;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String mediaName() {
        return mediaName;
    }
}
