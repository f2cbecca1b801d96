/*
 * Builds the parameter map for an order-result notification from an order's summary and its list
 * of article files. create looks the order up through AdvertisementOrderSearch, fills four keys,
 * and wraps the map in an AdvertisementOrderResultParameter.
 */
package jp.solnelio.model.advertisementorderresult.notification.parameter;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import jp.solnelio.model.advertisementorder.summary.AdvertisementOrderSummary;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFile;
import jp.solnelio.model.advertisementorderresult.articlefile.ArticleFileList;
import jp.solnelio.model.advertisementordersearch.AdvertisementOrderSearch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 案件実績通知メールのパラメータを作成します.
 *
 * 掲載ID、媒体名、アイテム名と、原稿ファイルの名前(改行区切り)を埋め込みます。
 */
@Component
public class AdvertisementOrderResultParameterFactory {

    @Autowired
    private AdvertisementOrderSearch advertisementOrderSearch;

    public AdvertisementOrderResultParameter create(ArticleFileList articleFiles, Integer advertisementOrderId) {
        // findByAdvertisementOrderId uses queryForObject, so an unknown order id throws here
        // instead of returning null.
        AdvertisementOrderSummary summary = advertisementOrderSearch.findByAdvertisementOrderId(advertisementOrderId);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("アイテム名", summary.itemName());
        parameters.put("媒体名", summary.mediaName());
        parameters.put("掲載ID", String.valueOf(advertisementOrderId));
        // File names are joined with a newline in list order. For example, a.pdf and b.jpg give
        // a.pdf, a line break, then b.jpg. An empty list contributes no names.
        parameters.put("原稿ファイル", articleFiles.articleFiles().stream()
                .map(ArticleFile::fileName).collect(Collectors.joining("\n")));
        return new AdvertisementOrderResultParameter(parameters);
    }
}
