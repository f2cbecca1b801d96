/*
 * Candidate as seen by the message board: a name and four optional contact details, where null
 * means the detail is missing. These values decide whether SMS or LINE notification is possible
 * and whether a board may be auto-created.
 */
package jp.solnelio.model.messageboard.candidate;

/**
 * メッセージボードの相手となる求職者.
 *
 * 氏名と、新着メッセージを知らせるための連絡先を持ちます。
 */
public class Candidate {

    private final CandidateId id;
    private final String name;
    private final String mailAddress;
    private final String mobileMailAddress;
    private final String mobilePhoneNumber;
    private final String lineId;

    public Candidate(CandidateId id, String name, String mailAddress, String mobileMailAddress,
            String mobilePhoneNumber, String lineId) {
        this.id = id;
        this.name = name;
        this.mailAddress = mailAddress;
        this.mobileMailAddress = mobileMailAddress;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.lineId = lineId;
    }

    public CandidateId id() {
        return id;
    }

    public String name() {
        return name;
    }

    public boolean hasMobilePhone() {
        // Only null counts as missing, so an empty string counts as a number.
        return mobilePhoneNumber != null;
    }

    public boolean hasLineId() {
        return lineId != null;
    }

    /** メール、SMS、LINEのいずれかで連絡できるか */
    public boolean isReachable() {
        // True when at least one of the four contact details is non-null.
        return mailAddress != null || mobileMailAddress != null || hasMobilePhone() || hasLineId();
    }
}
