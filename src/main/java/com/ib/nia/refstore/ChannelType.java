package com.ib.nia.refstore;

/**
 * The kind of a channel of model data; the data sources are its kinds.
 */
public interface ChannelType {

    /** The channel that the charts of an underlying follow. */
    ChannelType PRIMARY = DataSource.PRIMARY;

    String name();
}
