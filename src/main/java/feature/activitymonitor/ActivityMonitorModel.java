package feature.activitymonitor;

import java.awt.Window;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jclient.AppContext;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.WindowFactory;
import trader.tab.MultiTabFrame;

/**
 * The activity monitors of the session: the shared monitor window, and a monitor for each tab
 * frame whose activity tab changed.
 */
public class ActivityMonitorModel implements WindowFactory {

    private final Map<MultiTabFrame, ActivityMonitorWindow> m_frameWindows = new ConcurrentHashMap<>();
    private ActivityMonitorWindow m_window;

    /** The shared monitor window, made on first use. */
    public synchronized ActivityMonitorWindow getWindow() {
        if (m_window == null) {
            m_window = new ActivityMonitorWindow(WindowGroup.GROUP_NONE, false);
        }
        return m_window;
    }

    /** Shows the content in the monitor of the tab frame. */
    public void update(MultiTabFrame tabFrame, ActivityMonitorContent content) {
        ActivityMonitorWindow window = m_frameWindows.computeIfAbsent(tabFrame, frame -> new ActivityMonitorWindow(frame, false));
        if (content.getContentType() != null) {
            window.select(content.getContentType());
        }
        window.getFrame().setVisible(true);
    }

    /** Lays out the monitor window again when it is the one given. */
    static void refresh(ActivityMonitorModel model, Window window) {
        ActivityMonitorWindow shared = model.m_window;
        if (shared != null && shared.getFrame() == window) {
            window.validate();
            window.repaint();
        }
    }

    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        getWindow().show(AppContext.getMainWindow());
    }
}
