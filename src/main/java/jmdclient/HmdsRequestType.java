package jmdclient;

/**
 * The request types of the historical market data server.
 */
public enum HmdsRequestType {
    /** Ask for the price adjustments of a contract. */
    CON_ADJ_REQUEST,
    /** Cancel such a request. */
    CON_ADJ_CANCEL,
    /** Ask for the historical bars of a contract. */
    HISTORICAL_DATA,
    /** Cancel such a request. */
    HISTORICAL_DATA_CANCEL
}
