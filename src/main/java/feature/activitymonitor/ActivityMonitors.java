package feature.activitymonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;

import pelbetec.selection.SelectionSource;

import trader.tab.TabMatcher;

/**
 * The activity monitor windows of a session whose frames are open, found by the type of content
 * they show.
 */
public class ActivityMonitors {

    private final List<ActivityMonitorWindow> m_windows = new CopyOnWriteArrayList<ActivityMonitorWindow>();

    /** Adds a window whose frame has been made. */
    public void add(ActivityMonitorWindow window) {
        if (!m_windows.contains(window)) {
            m_windows.add(window);
        }
    }

    /** The tabs of the shown monitors that show the type and that the filter accepts. */
    public List<MonitorTabContent> findMonitors(ActivityMonitorContentType type, TabMatcher filter) {
        List<MonitorTabContent> found = new ArrayList<MonitorTabContent>();
        for (ActivityMonitorWindow window : openWindows()) {
            MonitorTabContent tab = window.getTab();
            if (window.getFrame().isVisible() && tab.getConfig().getContent().getType() == type && filter.accept(tab)) {
                found.add(tab);
            }
        }
        return found;
    }

    /**
     * The open monitor view that shows the type; when none is open, a new view on the main frame
     * that shows it. The monitors of a session are not split by selection source.
     */
    public ActivityMonitorView findMonitor(ActivityMonitorContentType type, SelectionSource source) {
        for (ActivityMonitorWindow window : openWindows()) {
            if (window instanceof ActivityMonitorView && window.getTab().getConfig().getContent().getType() == type) {
                return (ActivityMonitorView) window;
            }
        }
        ActivityMonitorView view = new ActivityMonitorView(AppContext.getMainFrame(), false);
        view.select(type);
        return view;
    }

    /** The windows whose frames are still displayable; the disposed ones are dropped. */
    private List<ActivityMonitorWindow> openWindows() {
        List<ActivityMonitorWindow> open = new ArrayList<ActivityMonitorWindow>();
        for (ActivityMonitorWindow window : m_windows) {
            if (window.getFrame().isDisplayable()) {
                open.add(window);
            } else {
                m_windows.remove(window);
            }
        }
        return open;
    }
}
