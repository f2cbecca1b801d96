package jp.solnelio.model.primitive.page;

/**
 * 一覧のページ指定.
 */
public class Page {

    private final int pageNo;
    private final int rowsPerPage;
    private final int linkCount;

    /**
     * @param pageNo ページ番号(1始まり、nullは1ページ目)
     * @param rowsPerPage 1ページの行数
     * @param linkCount 表示するページリンクの数
     */
    public Page(Integer pageNo, int rowsPerPage, int linkCount) {
        this.pageNo = pageNo == null || pageNo < 1 ? 1 : pageNo;
        this.rowsPerPage = rowsPerPage;
        this.linkCount = linkCount;
    }

    public int pageNo() {
        return pageNo;
    }

    public int limit() {
        return rowsPerPage;
    }

    public int offset() {
        return (pageNo - 1) * rowsPerPage;
    }

    public int linkCount() {
        return linkCount;
    }
}
