/*
 * Declares the three posting steps, all keyed by job offer id.
 */
package jp.solnelio.service.joboffer.posting;

public interface PostingService {
	void apply(Integer jobOfferId);

	void open(Integer jobOfferId);

	void close(Integer jobOfferId);
}
