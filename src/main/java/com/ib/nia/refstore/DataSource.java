package com.ib.nia.refstore;

/**
 * Where model data come from.
 */
public enum DataSource implements ChannelType {
    /** The primary channel of the underlying */
    PRIMARY,
    /** The data that the backend computed at the close */
    BACKEND
}
