package com.ib.nia.refstore;

/**
 * The mode set for a channel.
 */
public final class ChannelMode {
    private final ChannelType channel;
    private final Channel.Mode mode;

    public ChannelMode(ChannelType channel, Channel.Mode mode) {
        this.channel = channel;
        this.mode = mode;
    }

    public ChannelType channel() {
        return channel;
    }

    public Channel.Mode mode() {
        return mode;
    }

    @Override public String toString() {
        return channel + ":" + mode;
    }
}
