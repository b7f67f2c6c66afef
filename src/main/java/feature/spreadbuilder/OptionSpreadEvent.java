package feature.spreadbuilder;

import veldaren.wintab.ModelEvent;

/**
 * An event of an option spread: what happened, and the object it happened to.
 */
public abstract class OptionSpreadEvent implements ModelEvent {
    /** What happened to the spread. */
    public enum Type {
        /** The spread's contract changed. */
        CONTRACT,
        /** A leg was added. */
        LEG_INSERTED,
        /** A leg could not be added. */
        LEG_INSERT_FAILED,
        /** A leg was refused, as the combo takes no more legs. */
        LEG_REJECTED,
        /** A new combo quote became current. */
        NEW_COMBO,
        /** The status of the spread's order changed. */
        ORDER_STATUS
    }

    private final Object source;
    private final Type type;

    protected OptionSpreadEvent(Object source, Type type) {
        this.source = source;
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean isECChangeEvent() {
        return false;
    }

    @Override
    public boolean isPermissionsEvent() {
        return false;
    }

    @Override
    public boolean isObservingStatusEvent() {
        return false;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
