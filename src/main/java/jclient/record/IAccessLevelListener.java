package jclient.record;

/**
 * Told when the level of market data that a record may receive changes.
 */
public interface IAccessLevelListener {
    /** The change of the access level. */
    enum Action {
        /** The access was reset; data comes again once it is granted. */
        RESET,
        /** The request for the data was rejected. */
        REJECTED,
        /** No data is available for the record. */
        NO_DATA
    }
}
