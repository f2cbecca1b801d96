/*
 * Immutable request asking one candidate to book an interview for a section to hire. It holds the
 * sequence id, a random hex key, the requesting login user, whether the request is still enabled,
 * and the booking page URL. AlternativesRepository formats bookingUrl from the same id and key it
 * passes in, so the URL matches the stored values.
 */
package jp.solnelio.model.interviewschedule.booking.alternatives;

/**
 * 代替日時(面接予約の案内).
 *
 * 求職者ひとりへの依頼ごとに作ります。予約ページのURLはIDとランダムなキーから作ります。
 * 選べる面接枠は、依頼の店舗(セクション)の面接枠です。
 */
public class Alternatives {

    private final Long id;
    /**
     * Secret part of the booking URL. findByIdAndKey requires it to match; findByID does not look
     * at it.
     */
    private final String key;
    private final Integer candidateId;
    private final Integer sectionToHireId;
    private final Integer loginUserId;
    /**
     * Final here; in the table it is switched off by AlternativesRepository.disableRequest.
     */
    private final boolean requestEnabled;
    private final String bookingUrl;

    /**
     * @param loginUserId 依頼したログインユーザのID
     * @param requestEnabled 依頼が有効か
     * @param bookingUrl 予約ページのURL
     */
    public Alternatives(Long id, String key, Integer candidateId, Integer sectionToHireId, Integer loginUserId,
            boolean requestEnabled, String bookingUrl) {
        this.id = id;
        this.key = key;
        this.candidateId = candidateId;
        this.sectionToHireId = sectionToHireId;
        this.loginUserId = loginUserId;
        this.requestEnabled = requestEnabled;
        this.bookingUrl = bookingUrl;
    }

    public Long id() {
        return id;
    }

    public String key() {
        return key;
    }

    public Integer candidateId() {
        return candidateId;
    }

    public Integer sectionToHireId() {
        return sectionToHireId;
    }

    public Integer loginUserId() {
        return loginUserId;
    }

    public boolean requestEnabled() {
        return requestEnabled;
    }

    public String bookingUrl() {
        return bookingUrl;
    }
}
