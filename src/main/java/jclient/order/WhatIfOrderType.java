package jclient.order;

/**
 * What a what-if order asks the server for.
 */
public enum WhatIfOrderType {
    /** The margin that the order would need. */
    MARGIN_REQUIREMENTS
}
