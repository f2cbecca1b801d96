/*
 * Source of key-value pairs for filling the placeholders of a mail template.
 */
package jp.solnelio.model.mail.parameter;

import java.util.Map;

/**
 * メールに埋め込むパラメータ.
 */
public interface MailParameter {

    Map<String, String> parameters();
}
