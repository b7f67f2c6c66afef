package ia.jalvatra;

/**
 * What a risk contract has already set up for its market data: the record subscription and the
 * dispatch of its primary and secondary events.
 */
final class UpdateGate {
    private boolean recordSubscribed;
    private boolean primaryDispatched;
    private boolean secondaryDispatched;

    boolean isRecordSubscribed() {
        return recordSubscribed;
    }

    boolean isPrimaryDispatched() {
        return primaryDispatched;
    }

    boolean isSecondaryDispatched() {
        return secondaryDispatched;
    }

    /** Everything is set up; a later update task does nothing again. */
    void markDone() {
        recordSubscribed = true;
        primaryDispatched = true;
        secondaryDispatched = true;
    }

    /** Nothing is set up any more. */
    void reset() {
        recordSubscribed = false;
        primaryDispatched = false;
        secondaryDispatched = false;
    }
}
