package jp.solnelio.service.selectionhistory.modify;

import jp.solnelio.model.selectionhistory.SelectionEvent;

/**
 * Updates an existing selection event within a selection history.
 */
public interface SelectionHistoryModifyService {
    /**
     * 選考履歴の選考イベントを更新します。
     *
     * @param selectionHistoryId 選考履歴ID
     * @param event 選考イベント
     */
    void modify(Integer selectionHistoryId, SelectionEvent event);
}
