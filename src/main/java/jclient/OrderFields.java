package jclient;

import jfix.AssetType;

import norrivio.Attributes;

/**
 * The fields of an order request or of a request that modifies a working order, as settings that
 * add their defaults to it see them.
 */
public interface OrderFields {
    /** True for a request that modifies an order that was already sent. */
    boolean isModification();

    /** The attributes that the request carries. */
    Attributes getAttributes();

    /** The asset type of the order's contract; null for one that is neither a stock nor an option. */
    AssetType getAssetType();
}
