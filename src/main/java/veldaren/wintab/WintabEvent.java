package veldaren.wintab;

/**
 * An event of a window tab, with the kinds of change of a {@link ModelEvent}.
 */
public class WintabEvent extends NullModelEvent {
    private final boolean ecChange;

    public WintabEvent(boolean ecChange) {
        this.ecChange = ecChange;
    }

    @Override
    public boolean isECChangeEvent() {
        return ecChange;
    }
}
