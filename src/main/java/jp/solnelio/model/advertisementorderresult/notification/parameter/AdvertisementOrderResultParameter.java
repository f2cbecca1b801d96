/*
 * Wraps a fixed string-to-string map as a MailParameter whose values are the same for every
 * recipient.
 */
package jp.solnelio.model.advertisementorderresult.notification.parameter;

import java.util.Map;

import jp.solnelio.model.mail.parameter.MailParameter;

/**
 * 案件実績通知メールのパラメータ(どの宛先にも同じ値).
 */
public class AdvertisementOrderResultParameter implements MailParameter {

    private final Map<String, String> parameters;

    public AdvertisementOrderResultParameter(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public Map<String, String> parameters() {
        // Returns the very map passed to the constructor, not a copy, so later changes to that map
        // show through here.
        return parameters;
    }
}
