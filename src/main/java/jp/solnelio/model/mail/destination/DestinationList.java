/*
 * Wraps the list of destinations that DestinationRepository returns. The list is kept as passed,
 * without copying.
 */
package jp.solnelio.model.mail.destination;

import java.util.List;

/**
 * メールの宛先一覧.
 */
public class DestinationList {

    private final List<Destination> destinations;

    public DestinationList(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public List<Destination> destinations() {
        return destinations;
    }
}
