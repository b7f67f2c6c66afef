package jclient.record;

import java.util.Collection;

/**
 * Switches the subscriptions among a model's records on or off together.
 */
public final class RecordSwitch {
    private RecordSwitch() {
    }

    public static void setActive(Collection<RecordEntry> records, boolean active) {
        for (RecordEntry r : records) {
            if (r instanceof RecordSubscription) {
                ((RecordSubscription) r).setActive(active);
            }
        }
    }
}
