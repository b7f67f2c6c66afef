package trader.qx;

import trader.common.factory.Contract2;

/**
 * The host of the quote matrix tabs of the session.
 */
public class TabHost implements Contract2 {
}
