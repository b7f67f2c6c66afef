package jclient;

/**
 * Something that can be traded or quoted, with the underlying it derives from.
 */
public interface Instrument {
    /** The underlying, or null for an instrument that derives from none. */
    MarketDataContract getUnderlying();

    /** True for no instrument at all. */
    static boolean isUndefined(Instrument instrument) {
        return instrument == null;
    }
}
