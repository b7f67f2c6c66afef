package com.ib.nia.histdb;

import com.ib.nia.refstore.Channel;

/**
 * Channel modes used when none is stored.
 */
public enum ModeDefaults {
    /** The mode of a channel that has no mode of its own: the backend's data */
    FALLBACK(Channel.Mode.Backend);

    private final Channel.Mode mode;

    ModeDefaults(Channel.Mode mode) {
        this.mode = mode;
    }

    public Channel.Mode mode() {
        return mode;
    }
}
