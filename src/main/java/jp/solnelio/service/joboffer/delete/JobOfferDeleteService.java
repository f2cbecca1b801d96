/*
 * Declares removal of a job offer identified by its id.
 */
package jp.solnelio.service.joboffer.delete;

public interface JobOfferDeleteService {
	void delete(Integer jobOfferId);
}
