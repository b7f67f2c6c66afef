package trader.qx;

import trader.common.factory.ToolWindow;

/**
 * The host of the quote matrix tabs of the session.
 */
public class TabHost implements ToolWindow {
}
