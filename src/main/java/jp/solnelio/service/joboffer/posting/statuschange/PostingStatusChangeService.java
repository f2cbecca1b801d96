/*
 * Declares switching a job offer's posting between open and closed.
 */
package jp.solnelio.service.joboffer.posting.statuschange;

public interface PostingStatusChangeService {
	/**
	 * 公開状態を切り替える。
	 */
	void change(boolean open, Integer jobOfferId);
}
