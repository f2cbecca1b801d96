package jp.solnelio.service.advertisementorder.item.popup;

import java.util.Map;

import jp.solnelio.model.advertisementorder.item.ItemList;
import jp.solnelio.model.advertisementorder.popup.item.criteria.ItemPopupSearchCriteria;

/**
 * 掲載ポップアップサービス
 */
public interface ItemPopupService {

    /**
     * オプションを返す
     * 
     * @param criteria 掲載ポップアップ検索条件
     * @return オプション
     */
    public Map<String, String> mediaOptions(ItemPopupSearchCriteria criteria);

    /**
     * 検索結果を返す
     * 
     * @param criteria 掲載ポップアップ検索条件
     * @return 掲載リスト
     */
    public ItemList search(ItemPopupSearchCriteria criteria);
}
