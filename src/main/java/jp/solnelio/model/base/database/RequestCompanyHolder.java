/*
 * Keeps the current company id in a ThreadLocal, so each thread sees only the value it set itself.
 * companyId() returns null on a thread that never called setCompanyId.
 */
package jp.solnelio.model.base.database;

/**
 * リクエスト中の企業IDを保持します.
 *
 * Webフィルタ(またはテスト)が {@link #setCompanyId(Integer)} で設定します。
 */
public class RequestCompanyHolder {

    private static final ThreadLocal<Integer> COMPANY_ID = new ThreadLocal<>();

    private RequestCompanyHolder() {
    }

    public static Integer companyId() {
        return COMPANY_ID.get();
    }

    public static void setCompanyId(Integer companyId) {
        COMPANY_ID.set(companyId);
    }
}
