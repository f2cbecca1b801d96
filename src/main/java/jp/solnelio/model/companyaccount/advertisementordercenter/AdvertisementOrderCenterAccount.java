/*
 * Immutable value holding the company_account id of the advertisement order center account.
 */
package jp.solnelio.model.companyaccount.advertisementordercenter;

/**
 * 広告発注センターの企業アカウント.
 */
public class AdvertisementOrderCenterAccount {

    private final Integer id;

    public AdvertisementOrderCenterAccount(Integer id) {
        this.id = id;
    }

    public Integer id() {
        return id;
    }
}
