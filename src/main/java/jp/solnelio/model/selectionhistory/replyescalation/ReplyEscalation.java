/*
 * Carries the contents of a reply to an escalation until ReplyEscalationRepository records it in
 * the selection history.
 */
package jp.solnelio.model.selectionhistory.replyescalation;

import jp.solnelio.model.selectionhistory.Contents;

/**
 * エスカレーションへの返信.
 */
public class ReplyEscalation {

    private final Contents contents;

    public ReplyEscalation(Contents contents) {
        this.contents = contents;
    }

    public Contents contents() {
        return contents;
    }
}
