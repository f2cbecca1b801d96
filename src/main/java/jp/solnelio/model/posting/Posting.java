/*
 * Posting for one job offer; its id stays null until PostingRepository registers it.
 */
package jp.solnelio.model.posting;

/**
 * 求人案件の掲載.
 *
 * 案件ごとに一つで、公開状態は掲載イベントの履歴で表します。
 */
public class Posting {

    private Integer id;
    private final Integer jobOfferId;

    public Posting(Integer id, Integer jobOfferId) {
        this.id = id;
        this.jobOfferId = jobOfferId;
    }

    /** 登録前はnull */
    public Integer getId() {
        return id;
    }

    /**
     * Package-private, so only code in this package, such as the repository, assigns the generated
     * id.
     */
    void setId(Integer id) {
        this.id = id;
    }

    public Integer jobOfferId() {
        return jobOfferId;
    }
}
