package com.ib.nia.refstore;

/**
 * A channel of model data for an underlying.
 */
public final class Channel {

    /** Where the model data of a channel are computed. */
    public enum Mode {
        /** Not known yet */
        Undefined,
        /** By the backend servers */
        Backend,
        /** Here, from the user's own settings */
        Frontend
    }

    private Channel() {
    }
}
