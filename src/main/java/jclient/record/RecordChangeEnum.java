package jclient.record;

/**
 * The fields of a market data record that an update may change.
 */
public enum RecordChangeEnum {
    /** The bid of the net asset value. */
    NAV_BID,
    /** The ask of the net asset value. */
    NAV_ASK
}
