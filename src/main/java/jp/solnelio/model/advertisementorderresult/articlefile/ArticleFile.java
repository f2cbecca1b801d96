/*
 * Names one article file and records whether an upload came with it and whether it was left
 * unedited. Files are created without a folder, and ArticleFileList calls in to get a copy bound
 * to its directory.
 */
package jp.solnelio.model.advertisementorderresult.articlefile;

import java.io.File;

/**
 * 原稿ファイル(案件の掲載原稿).
 *
 * 置き場所は所属する {@link ArticleFileList} のディレクトリの下です。
 */
public class ArticleFile {

    private final String directoryPath;
    private final String fileName;
    private final boolean uploaded;
    private final boolean noEdit;

    /**
     * @param fileName ファイル名
     * @param uploaded アップロードがあるか
     * @param noEdit 編集されずに残されたか
     */
    public ArticleFile(String fileName, boolean uploaded, boolean noEdit) {
        this(null, fileName, uploaded, noEdit);
    }

    private ArticleFile(String directoryPath, String fileName, boolean uploaded, boolean noEdit) {
        this.directoryPath = directoryPath;
        this.fileName = fileName;
        this.uploaded = uploaded;
        this.noEdit = noEdit;
    }

    /** ディレクトリに置いたファイルを返します。 */
    ArticleFile in(String directoryPath) {
        return new ArticleFile(directoryPath, fileName, uploaded, noEdit);
    }

    public String fileName() {
        return fileName;
    }

    public String path() {
        // Only the last segment of the name is kept, so "../x.pdf" still resolves to x.pdf inside
        // the directory. Before in is called, directoryPath is null and the path is just that
        // name.
        return new File(directoryPath, new File(fileName).getName()).getPath();
    }

    public boolean hasUpload() {
        return uploaded;
    }

    public boolean isNoEdit() {
        return noEdit;
    }
}
