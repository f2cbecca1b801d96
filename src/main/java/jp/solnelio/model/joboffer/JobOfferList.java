/*
 * Wraps job offers as given, such as a workplace's offers in ID order from JobOfferRepository.
 */
package jp.solnelio.model.joboffer;

import java.util.List;

/**
 * 求人案件の一覧.
 */
public class JobOfferList {

    private final List<JobOffer> jobOffers;

    public JobOfferList(List<JobOffer> jobOffers) {
        this.jobOffers = jobOffers;
    }

    public List<JobOffer> jobOffers() {
        return jobOffers;
    }
}
