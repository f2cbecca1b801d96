package jp.solnelio.model.advertisementorderresult.notification.parameter;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFile;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 案件実績通知メールのパラメータを作成します.
 *
 * 掲載ID、媒体名、アイテム名と、原稿ファイルの名前(改行区切り)を埋め込みます。
 */
@Component
public class AdvertisementOrderResultParameterFactory {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public AdvertisementOrderResultParameter create(ArticleFileList articleFiles, Integer advertisementOrderId) {
        Map<String, String> parameters = jdbcTemplate.queryForObject(
                "SELECT i.name AS item_name, m.name AS media_name FROM advertisement_order o"
                        + " JOIN advertisement_item i ON i.id = o.item_id JOIN media m ON m.id = i.media_id WHERE o.id = ?",
                (rs, i) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("アイテム名", rs.getString("item_name"));
                    map.put("媒体名", rs.getString("media_name"));
                    return map;
                }, advertisementOrderId);
        parameters.put("掲載ID", String.valueOf(advertisementOrderId));
        parameters.put("原稿ファイル", articleFiles.articleFiles().stream()
                .map(ArticleFile::fileName).collect(Collectors.joining("\n")));
        return new AdvertisementOrderResultParameter(parameters);
    }
}
