/*
 * Represents one candidate to invite, with the values needed to address the mail and fill it in
 * for that person.
 */
package jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation;

import java.util.List;
import java.util.Map;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.mail.destination.Destination;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.primitive.MailAddress;

/**
 * 一括の面接予約案内の受信者.
 */
public class Receiver {

    private final Integer candidateId;
    private final String name;
    /**
     * May be null. hasMailAddress and asDestinationList both check it before use.
     */
    private final MailAddress mailAddress;

    /**
     * @param mailAddress メールアドレス(なければnull)
     */
    public Receiver(Integer candidateId, String name, MailAddress mailAddress) {
        this.candidateId = candidateId;
        this.name = name;
        this.mailAddress = mailAddress;
    }

    public Integer candidateId() {
        return candidateId;
    }

    public boolean hasMailAddress() {
        return mailAddress != null;
    }

    public DestinationList asDestinationList() {
        // A receiver without an address yields an empty destination list, not a list holding null.
        return new DestinationList(hasMailAddress() ? List.of(new Destination(mailAddress)) : List.of());
    }

    /** 受信者の氏名と、その案内の予約ページのURL */
    public Map<String, String> parameters(Alternatives alternatives) {
        // Uses the same keys as the call center invitation mail. Map.of throws if the name or the
        // URL is null.
        return Map.of("氏名", name, "予約URL", alternatives.bookingUrl());
    }
}
