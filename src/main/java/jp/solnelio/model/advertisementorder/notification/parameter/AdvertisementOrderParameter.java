/*
 * Holds the map from placeholder name to value for order notification mails; the same map serves
 * every recipient.
 */
package jp.solnelio.model.advertisementorder.notification.parameter;

import java.util.Map;

/**
 * 掲載の通知メールのパラメータ(全ての宛先で共通).
 */
public class AdvertisementOrderParameter {

    private final Map<String, String> parameters;

    public AdvertisementOrderParameter(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> parameters() {
        return parameters;
    }
}
