package com.ib.nia.model.data;

/**
 * A change of an offset: how it applies and its new value.
 */
public abstract class OffsetChange {

    public abstract OffsetDecorator.ChangeType getChangeType();

    public abstract double getValue();

    @Override public String toString() {
        return getChangeType() + "=" + getValue();
    }
}
