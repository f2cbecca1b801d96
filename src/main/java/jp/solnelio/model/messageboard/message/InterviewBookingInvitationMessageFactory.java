/*
 * Builds a message body by putting the booking URL of the given alternatives into a template.
 */
package jp.solnelio.model.messageboard.message;

import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;

import org.springframework.stereotype.Component;

/**
 * 面接予約案内のメッセージ本文を作成します.
 */
@Component
public class InterviewBookingInvitationMessageFactory {

    /** テンプレートの <code>${予約URL}</code> に、案内の予約ページのURLを埋め込みます。 */
    public MessageBody create(MessageTemplate template, Alternatives alternatives) {
        // Every occurrence is replaced, and the template itself stays unchanged.
        return new MessageBody(template.body().replace("${予約URL}", alternatives.bookingUrl()));
    }
}
