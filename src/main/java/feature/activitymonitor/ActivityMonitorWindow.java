package feature.activitymonitor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import feature.activitymonitor.ui.DesktopBroadcaster;
import feature.desktop.DesktopHost;

import belvalio.WindowGroup;

import jclient.AppContext;

import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

/**
 * A window of the activity monitor: a frame that shows one monitor tab, for the windows of a group
 * or of a tab frame.
 */
public class ActivityMonitorWindow {

    private static final Dimension DEFAULT_SIZE = new Dimension(700, 400);

    private final WindowGroup m_group;
    private final boolean m_detached;
    private final MonitorTab m_tab = new MonitorTab(ActivityMonitorContent.createDefault());
    private JFrame m_frame;

    public ActivityMonitorWindow(WindowGroup group, boolean detached) {
        m_group = group != null ? group : WindowGroup.GROUP_NONE;
        m_detached = detached;
    }

    public ActivityMonitorWindow(MultiTabFrame tabFrame, boolean detached) {
        this(WindowGroup.groupOf(tabFrame), detached);
    }

    public ActivityMonitorWindow(DesktopHost host, boolean detached) {
        this(WindowGroup.groupOf(host.getFrame()), detached);
    }

    /** The frame of the window, made on first use. */
    public synchronized JFrame getFrame() {
        if (m_frame == null) {
            String title = TimeTagLabels.activityMonitorTag.getText();
            m_frame = new JFrame(WindowGroup.isLinked(m_group) ? title + " - " + m_group.getDisplayName() : title);
            m_frame.setDefaultCloseOperation(m_detached ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
            m_frame.getContentPane().add(m_tab, BorderLayout.CENTER);
            m_frame.setSize(DEFAULT_SIZE);
            AppContext.getInstance().getWindowManager().getActivityMonitors().add(this);
        }
        return m_frame;
    }

    /** The tab of the window, with the content that it shows. */
    public Contract2 getTab() {
        return m_tab;
    }

    /** Shows the content of the type in the window. */
    public void select(ActivityMonitorContentType type) {
        m_tab.savedContent().setContentType(type);
        m_tab.showContent();
    }

    /** Shows the window next to the component. */
    public void show(Component near) {
        JFrame frame = getFrame();
        m_tab.showContent();
        frame.setLocationRelativeTo(near);
        frame.setVisible(true);
    }

    /** The tab of the window: the panel of the content it shows. */
    private static final class MonitorTab extends JPanel implements Contract2 {

        private static final long serialVersionUID = 1L;

        private final ContentPanels m_panels;

        MonitorTab(ActivityMonitorContent content) {
            super(new BorderLayout());
            m_panels = new ContentPanels(content);
        }

        ActivityMonitorContent savedContent() {
            return m_panels.getContent();
        }

        void showContent() {
            for (Component c : getComponents()) {
                if (c instanceof feature.activitymonitor.ui.ActivityMonitorContent) {
                    ((feature.activitymonitor.ui.ActivityMonitorContent) c).setActive(false);
                }
            }
            removeAll();
            DesktopBroadcaster shown = m_panels.getPanel();
            if (shown != null) {
                add(shown.getContent(), BorderLayout.CENTER);
                // A page of the monitor builds and subscribes its content while it is shown.
                if (shown.getContent() instanceof feature.activitymonitor.ui.ActivityMonitorContent) {
                    ((feature.activitymonitor.ui.ActivityMonitorContent) shown.getContent()).setActive(true);
                }
            }
            revalidate();
            repaint();
        }

        @Override
        public ContentPanels getContentPanels() {
            return m_panels;
        }

        @Override
        public ContentPanels getBroadcasters() {
            return m_panels;
        }

        @Override
        public ContentPanels getConfig() {
            return m_panels;
        }
    }
}
