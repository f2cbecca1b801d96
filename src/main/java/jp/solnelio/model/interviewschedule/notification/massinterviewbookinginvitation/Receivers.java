/*
 * Holds the receivers of a mass invitation as given, without copying them or filtering out those
 * who have no mail address.
 */
package jp.solnelio.model.interviewschedule.notification.massinterviewbookinginvitation;

import java.util.List;

/**
 * 一括の面接予約案内の受信者一覧.
 */
public class Receivers {

    private final List<Receiver> receivers;

    public Receivers(List<Receiver> receivers) {
        this.receivers = receivers;
    }

    public List<Receiver> targetList() {
        return receivers;
    }
}
