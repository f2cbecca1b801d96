/*
 * Immutable holder of the access medium string, such as "PC" in the example run.
 */
package jp.solnelio.model.access;

/**
 * 個人情報操作ログに記録するアクセス媒体.
 */
public class Access {

    private final String value;

    public Access(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
