/*
 * The two escalation alert templates; each constant's name becomes part of the template key, so
 * renaming one changes the key that is looked up.
 */
package jp.solnelio.model.selectionhistory.notification.mailtemplate;

/**
 * 候補者エスカレーションのアラートメールテンプレート種別.
 */
public enum MailTemplateType {
    REGISTER_CANDIDATE_ESCALATION_NOTIFICATION,
    MODIFY_CANDIDATE_ESCALATION_NOTIFICATION
}
