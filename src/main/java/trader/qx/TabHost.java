package trader.qx;

/**
 * The host of the quote matrix tabs of the session.
 */
public class TabHost {
}
