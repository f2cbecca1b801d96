package jp.solnelio.service.selectionhistory.register;

import jp.solnelio.model.selectionhistory.Contents;
import jp.solnelio.model.selectionhistory.SelectionEvent;
import jp.solnelio.model.selectionhistory.SelectionEventType;

/**
 * 選考履歴登録サービス
 */
public interface SelectionHistoryRegisterService {

    /**
     * 選考履歴へ選考イベントを追加します。
     *
     * @param selectionHistoryId 選考履歴ID
     * @param event 選考イベント
     */
    void register(Integer selectionHistoryId, SelectionEvent event);

    /**
     * 選考履歴へ選考イベントを追加します。
     *
     * @param selectionHistoryId 選考履歴ID
     * @param contents 選考イベント内容
     * @param type 選考イベント種別
     */
    void register(Integer selectionHistoryId, SelectionEventType type, Contents contents);

    /**
     * 選考履歴へ選考イベントを追加します。
     *
     * @param selectionHistoryId 選考履歴ID
     * @param contents 選考イベント内容
     * @param type 選考イベント種別
     * @param mailRequestId 選考イベントで送信したメールのリクエストID
     */
    void register(Integer selectionHistoryId, SelectionEventType type, Contents contents, Integer mailRequestId);
}
