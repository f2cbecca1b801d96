/*
 * Saves the file names of an order to article_file. It reads them back as an ArticleFileList
 * placed under the base folder from the properties.
 */
package jp.solnelio.model.advertisementorderresult.articlefile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 原稿ファイルのリポジトリ.
 */
@Repository
public class ArticleFileRepository {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Value("${advertisementorderresult.articlefile.base-folder}")
    private String baseFolder;

    /** 案件の原稿ファイルを保存します。 */
    public void register(ArticleFileList articleFiles) {
        // Only the file name is stored; the upload and no-edit flags are not saved.
        for (ArticleFile each : articleFiles.articleFiles()) {
            jdbcTemplate.update("INSERT INTO article_file (advertisement_order_id, file_name) VALUES (?, ?)",
                    articleFiles.advertisementOrderId(), each.fileName());
        }
    }

    /** 案件の原稿ファイルを一覧の内容に置き換えます。 */
    public void modify(ArticleFileList articleFiles) {
        // Delete then insert replaces the whole set, so files dropped from the list lose their
        // rows.
        jdbcTemplate.update("DELETE FROM article_file WHERE advertisement_order_id = ?", articleFiles.advertisementOrderId());
        register(articleFiles);
    }

    /** 案件の原稿ファイル(保存されたまま、アップロードなし)を一覧します。 */
    public ArticleFileList listByAdvertisementOrderId(Integer advertisementOrderId) {
        // Stored files come back with no upload and marked as unedited. ORDER BY id gives a fixed
        // order for the positions that indexOf reports.
        return new ArticleFileList(baseFolder, advertisementOrderId, jdbcTemplate.query(
                "SELECT file_name FROM article_file WHERE advertisement_order_id = ? ORDER BY id",
                (rs, i) -> new ArticleFile(rs.getString("file_name"), false, true), advertisementOrderId));
    }
}
