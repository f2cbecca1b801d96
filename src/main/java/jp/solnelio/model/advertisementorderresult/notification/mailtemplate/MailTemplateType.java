/*
 * Four mail template kinds for the order-result file notice; each constant's name() becomes part
 * of the settings lookup key.
 */
package jp.solnelio.model.advertisementorderresult.notification.mailtemplate;

/**
 * 案件実績(掲載ファイル)通知のメールテンプレートの種類.
 */
public enum MailTemplateType {
    PUBLICATION_FILE_NOTIFICATION_FOR_SHOP,
    PUBLICATION_FILE_NOTIFICATION_FOR_SV,
    PUBLICATION_FILE_NOTIFICATION_FOR_AD_ORDER_CENETR,
    PUBLICATION_FILE_NOTIFICATION_FOR_HEADQUARTER
}
