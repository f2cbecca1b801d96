/*
 * Collects one order's article files and binds each one to a directory named after the order id,
 * under the base folder.
 */
package jp.solnelio.model.advertisementorderresult.articlefile;

import java.io.File;
import java.util.List;

/**
 * 案件の原稿ファイルの一覧.
 *
 * ファイルは原稿ファイルの基準フォルダの下、案件ごとのディレクトリに置きます。
 * アップロードされたファイルの一覧とは {@link #indexOf(ArticleFile)} の位置で対応します。
 */
public class ArticleFileList {

    private final Integer advertisementOrderId;
    private final String directoryPath;
    private final List<ArticleFile> articleFiles;

    /**
     * @param baseFolder 原稿ファイルの基準フォルダ(application.properties の advertisementorderresult.articlefile.base-folder)
     * @param advertisementOrderId 案件のID
     * @param articleFiles 原稿ファイル(アップロード一覧と同じ順)
     */
    public ArticleFileList(String baseFolder, Integer advertisementOrderId, List<ArticleFile> articleFiles) {
        this.advertisementOrderId = advertisementOrderId;
        // For example, base folder /data and order 42 give /data/42.
        this.directoryPath = new File(baseFolder, String.valueOf(advertisementOrderId)).getPath();
        // toList returns an unmodifiable list of the placed copies, so the objects passed in are
        // not the ones stored.
        this.articleFiles = articleFiles.stream().map(each -> each.in(directoryPath)).toList();
    }

    public Integer advertisementOrderId() {
        return advertisementOrderId;
    }

    public String directoryPath() {
        return directoryPath;
    }

    public List<ArticleFile> articleFiles() {
        return articleFiles;
    }

    /** ファイルの位置(対応するアップロードの位置)を返します。 */
    public int indexOf(ArticleFile articleFile) {
        // ArticleFile does not override equals, so only an instance taken from this list is found.
        // An instance from the constructor argument returns -1.
        return articleFiles.indexOf(articleFile);
    }

    /** アップロードのあるファイルが一つもないか. */
    public boolean isFileEmpty() {
        // An empty list also returns true.
        return articleFiles.stream().noneMatch(ArticleFile::hasUpload);
    }

    /** すべてのファイルが編集されずに残されたか. */
    public boolean isNoEditOnly() {
        // An empty list also returns true.
        return articleFiles.stream().allMatch(ArticleFile::isNoEdit);
    }
}
