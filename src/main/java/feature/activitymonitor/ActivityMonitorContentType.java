package feature.activitymonitor;

import trader.common.tag.ActionTag;

/**
 * What an activity monitor tab shows: the trades, the orders or the portfolio.
 */
public enum ActivityMonitorContentType {
    TRADES("TRADES"),
    ORDERS("ORDERS"),
    PORTFOLIO("PORTFOLIO");

    /**
     * Shared by every monitor; the contents and actions of this package take their usual path
     * while it is false.
     */
    public static boolean altMode;

    private final ActionTag m_tag;

    ActivityMonitorContentType(String key) {
        m_tag = new ActionTag(key);
    }

    /** The localized name of the type. */
    public String displayName() {
        return m_tag.getText();
    }
}
