/*
 * Bundles one alternatives request, one shared mail message and the receivers it goes to, and only
 * holds them. Receiver.parameters and Receiver.asDestinationList combine each receiver with the
 * shared request to give per-person mail values.
 */
package jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.mail.message.MailMessage;

/**
 * 一括の面接予約案内.
 *
 * 共通の代替日時とメールを、受信者ごとの案内にして送ります。
 */
public class MassInterviewBookingInvitation {

    private final Alternatives alternatives;
    private final MailMessage mailMessage;
    private final Receivers receivers;

    public MassInterviewBookingInvitation(Alternatives alternatives, MailMessage mailMessage, Receivers receivers) {
        this.alternatives = alternatives;
        this.mailMessage = mailMessage;
        this.receivers = receivers;
    }

    public Alternatives alternatives() {
        return alternatives;
    }

    public MailMessage mailMessage() {
        return mailMessage;
    }

    public Receivers receivers() {
        return receivers;
    }
}
