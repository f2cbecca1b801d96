/*
 * One mail recipient, identified only by its address, as mapped from a query row by
 * DestinationRepository.
 */
package jp.solnelio.model.mail.destination;

import jp.solnelio.model.primitive.MailAddress;

/**
 * メールの宛先.
 */
public class Destination {

    private final MailAddress mailAddress;

    public Destination(MailAddress mailAddress) {
        this.mailAddress = mailAddress;
    }

    public MailAddress mailAddress() {
        return mailAddress;
    }
}
