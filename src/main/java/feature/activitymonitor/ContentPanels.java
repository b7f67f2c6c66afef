package feature.activitymonitor;

import java.util.EnumMap;
import java.util.Map;

import feature.activitymonitor.ui.DesktopBroadcaster;
import feature.activitymonitor.ui.OrdersContent;
import feature.activitymonitor.ui.PortfolioPanel;
import feature.activitymonitor.ui.TradesContent;

import trader.common.hotkey.HotkeyHandler;

/**
 * The contents of an activity monitor tab: the saved settings of the tab, and a panel for each
 * content it shows, the one of the saved type being the shown one.
 */
public class ContentPanels {

    private final ActivityMonitorContent m_content;
    private final Map<ActivityMonitorContentType, DesktopBroadcaster> m_broadcasters = new EnumMap<>(ActivityMonitorContentType.class);

    public ContentPanels(ActivityMonitorContent content) {
        m_content = content;
        m_broadcasters.put(ActivityMonitorContentType.ORDERS,
            new DesktopBroadcaster(ActivityMonitorContentType.ORDERS, new OrdersContent(content.getOrdersFilter())));
        m_broadcasters.put(ActivityMonitorContentType.TRADES,
            new DesktopBroadcaster(ActivityMonitorContentType.TRADES, new TradesContent()));
        // The monitor has no hotkeys of its own: the portfolio's actions go to the active frame.
        ActionSource actions = () -> HotkeyHandler.DEFAULT;
        m_broadcasters.put(ActivityMonitorContentType.PORTFOLIO,
            new DesktopBroadcaster(ActivityMonitorContentType.PORTFOLIO, new PortfolioPanel(actions)));
    }

    /** The saved settings of the tab. */
    public ActivityMonitorContent getContent() {
        return m_content;
    }

    /** The content of the type, or null when the tab does not show it. */
    public DesktopBroadcaster getBroadcaster(ActivityMonitorContentType type) {
        return m_broadcasters.get(type);
    }

    /** The content that the tab shows now. */
    public DesktopBroadcaster getPanel() {
        ActivityMonitorContentType type = m_content.getContentType();
        return m_broadcasters.get(type != null ? type : ActivityMonitorContentType.ORDERS);
    }
}
