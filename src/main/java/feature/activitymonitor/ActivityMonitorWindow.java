package feature.activitymonitor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.WindowConstants;

import feature.activitymonitor.ui.DesktopBroadcaster;
import feature.desktop.DesktopHost;

import belvalio.WindowGroup;

import jclient.AppContext;

import portfolio.PortfolioModel;

import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

/**
 * A window of the activity monitor: a frame that shows one monitor tab, for the windows of a group
 * or of a tab frame.
 */
public class ActivityMonitorWindow implements MonitorFrame {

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
    public MonitorTabContent getTab() {
        return m_tab;
    }

    /** The portfolio of the session: the one whose pages the portfolio window shows too. */
    @Override
    public PortfolioModel getPortfolioModel() {
        return PortfolioModel.getInstance();
    }

    /** Shows the content of the type in the window. */
    public void select(ActivityMonitorContentType type) {
        m_tab.savedContent().setContentType(type);
        m_tab.showContent();
    }

    /** Shows the window on the content of the type. */
    public void show(ActivityMonitorContentType type) {
        select(type);
        getFrame().setVisible(true);
    }

    /** Shows the window next to the component. */
    public void show(Component near) {
        JFrame frame = getFrame();
        m_tab.showContent();
        frame.setLocationRelativeTo(near);
        frame.setVisible(true);
    }

    /** The tab of the window: the panel of the content it shows. */
    private static final class MonitorTab extends JPanel implements MonitorTabContent {

        private static final long serialVersionUID = 1L;

        private final ContentPanels m_panels;
        private final JPanel m_selector = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        private final ButtonGroup m_buttons = new ButtonGroup();

        MonitorTab(ActivityMonitorContent content) {
            super(new BorderLayout());
            m_panels = new ContentPanels(content);
            // One button for each content that the tab shows; the pressed one is shown.
            for (ActivityMonitorContentType type : ActivityMonitorContentType.values()) {
                if (m_panels.getBroadcaster(type) != null) {
                    JToggleButton button = new JToggleButton(type.displayName());
                    button.setName(type.name());
                    button.addActionListener(e -> {
                        savedContent().setContentType(type);
                        showContent();
                    });
                    m_buttons.add(button);
                    m_selector.add(button);
                }
            }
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
            add(m_selector, BorderLayout.NORTH);
            DesktopBroadcaster shown = m_panels.getPanel();
            for (Component c : m_selector.getComponents()) {
                ((JToggleButton) c).setSelected(shown != null && c.getName().equals(shown.getContentType().name()));
            }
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
