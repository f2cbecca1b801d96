/*
 * Turns a page number and a page size into SQL limit and offset values.
 */
package jp.solnelio.model.primitive.page;

/**
 * 一覧のページ指定.
 */
public class Page {

    private final int pageNo;
    private final int rowsPerPage;

    /**
     * @param pageNo ページ番号(1始まり、nullは1ページ目)
     * @param rowsPerPage 1ページの行数
     * @param linkCount 画面に出すページリンクの数(一覧の取得には使いません)
     */
    public Page(Integer pageNo, int rowsPerPage, int linkCount) {
        // A null, zero or negative page number falls back to page 1.
        this.pageNo = pageNo == null || pageNo < 1 ? 1 : pageNo;
        this.rowsPerPage = rowsPerPage;
    }

    public int limit() {
        return rowsPerPage;
    }

    public int offset() {
        // Example: page 3 with 20 rows gives offset 40, so the query reads rows 41 to 60.
        return (pageNo - 1) * rowsPerPage;
    }
}
