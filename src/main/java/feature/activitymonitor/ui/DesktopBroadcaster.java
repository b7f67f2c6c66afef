package feature.activitymonitor.ui;

import java.awt.Component;

import feature.activitymonitor.ActivityMonitorContentType;

/**
 * One content of an activity monitor tab (its trades, orders or portfolio) and the panel that
 * shows it.
 */
public class DesktopBroadcaster {

    private final ActivityMonitorContentType m_contentType;
    private final Component m_content;

    public DesktopBroadcaster(ActivityMonitorContentType contentType, Component content) {
        m_contentType = contentType;
        m_content = content;
    }

    public ActivityMonitorContentType getContentType() {
        return m_contentType;
    }

    /** The panel that shows the content. */
    public Component getContent() {
        return m_content;
    }
}
