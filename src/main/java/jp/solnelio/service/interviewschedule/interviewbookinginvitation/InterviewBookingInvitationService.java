/*
 * Saves interview-booking invitations and notifies candidates, either for one candidate or for
 * each receiver of a mass invitation. Each invitation is saved first and mailed only when a mail
 * address is known. It is then posted to the message board in every case. For mass sending, each
 * receiver gets an invitation of their own, built from the shared alternatives. The shared mail
 * message is filled with that receiver's parameters, so the mail and the board message both carry
 * the receiver's own text.
 */
package jp.solnelio.service.interviewschedule.interviewbookinginvitation;

import java.util.Map;

import jp.solnelio.model.hiringprocess.CandidateRepository;
import jp.solnelio.model.interviewschedule.booking.alternatives.Alternatives;
import jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation.MassInterviewBookingInvitation;
import jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation.Receiver;
import jp.solnelio.model.mail.destination.DestinationList;
import jp.solnelio.model.mail.message.MailMessage;
import jp.solnelio.model.messageboard.MessageBoardIdFactory;
import jp.solnelio.model.messageboard.MessageBoardRepository;
import jp.solnelio.model.messageboard.message.MessageTemplate;
import jp.solnelio.service.interviewschedule.AlternativesService;
import jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification.InterviewBookingInvitationNotificationMailService;
import jp.solnelio.service.interviewschedule.interviewbookinginvitation.notification.InterviewBookingInvitationNotificationMessageService;
import jp.solnelio.service.messageboard.ShortenedUrlApiService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 複数応募先向け予約調整要請サービス
 *
 */
@Service
public class InterviewBookingInvitationService {

    @Autowired
    private AlternativesService alternativesService;

    @Autowired
    private InterviewBookingInvitationNotificationMailService alternativesMailService;

    @Autowired
    private InterviewBookingInvitationNotificationMessageService alternativesMessageService;

    @Autowired
    private MessageBoardRepository messageBoardRepository;

    @Autowired
    private CandidateRepository candidateRepository;

    @Autowired
    private MessageBoardIdFactory messageBoardIdFactory;

    @Autowired
    private ShortenedUrlApiService shortenedUrlApiService;

    /**
     * 予約要請保存と通知
     *
     * @param alternatives 予約調整要請
     */
    public void saveAndNotify(Alternatives alternatives) {
        alternativesService.save(alternatives);

        // The candidate is loaded again by ID only to check for mail addresses; if there are none,
        // only the message-board post follows.
        if (candidateRepository.findById(alternatives.candidateId()).isSetMailAddresses()) {
            alternativesMailService.send(alternatives);
        }

        alternativesMessageService.post(alternatives);
    }

    /**
     * 一括送信者の処理
     *
     * @param massAlternatives 一括送信の予約調整要請
     */
    public void saveAndNotify(MassInterviewBookingInvitation massAlternatives) {
        // Receivers are handled one at a time. An exception for one receiver stops the loop, and
        // the receivers before it stay saved and notified.
        for (Receiver receiver : massAlternatives.receivers().targetList()) {
            saveAndNotify(receiver, massAlternatives);
        }
    }

    /**
     * 予約要請保存と通知
     *
     * @param receiver 受信者
     * @param massAlternatives 一括送信の予約調整要請
     */
    private void saveAndNotify(Receiver receiver, MassInterviewBookingInvitation massAlternatives) {
        // A fresh invitation is built for each receiver from the shared alternatives, so each save
        // is tied to its own candidate.
        Alternatives alternatives = alternativesService.prototype(receiver.candidateId()
                , massAlternatives.alternatives());
        MailMessage mailMessage = mailMessage(massAlternatives.mailMessage(), alternatives, receiver);

        // The destinations come from the receiver itself, not from a candidate lookup as in the
        // single-candidate path.
        final DestinationList destinations = receiver.asDestinationList();
        alternativesService.save(alternatives);

        if (receiver.hasMailAddress()) {
            alternativesMailService.send(mailMessage, destinations, alternatives);
        }

        notifyForMessage(mailMessage, alternatives);
    }



    /**
     * メッセージ生成
     *
     * @param mailMessage メールメッセージ
     * @param alternatives 今回の予約調整要請を構成する候補
     */
    private void notifyForMessage(MailMessage mailMessage, Alternatives alternatives) {
        // The board text is the body of the already personalized mail message, so the board post
        // and the mail carry the same wording.
        MessageTemplate template = new MessageTemplate(mailMessage.contents().message().text());
        alternativesMessageService.post(template, alternatives);
    }


    /**
     * メールメッセージの取得
     *
     * @param original 対象メッセージ
     * @param alternatives 今回の予約調整要請を構成する候補
     * @param receiver 受信者
     * @return メールメッセージ
     */
    private MailMessage mailMessage(MailMessage original, Alternatives alternatives, Receiver receiver) {
        Map<String, String> parameters = receiver.parameters(alternatives);
        // Builds a new message from the shared one and this receiver's parameters, which are taken
        // from the invitation just created.
        return new MailMessage(original, parameters);
    }

}
