/*
 * Action behind the main panel's orders item: it finds or creates an activity monitor view and
 * shows it next to the component that fired the event. The route depends on the desktop type of
 * the panel's window and on whether the activity monitor feature is on.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorView;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopType;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import pelbetec.selection.SelectionSource;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

import obtator.jutils.ExceptionCauses;

class OpenActivityMonitorAction extends TaggedActionHandler {
    final MainActivityIndicatorPanel panel;

    OpenActivityMonitorAction(MainActivityIndicatorPanel panel, ActionTag tag) {
        super(tag);
        this.panel = panel;
    }

    @Override // trader.action.TaggedActionHandler
    public void perform(ActionEvent event) {
        int mode = ActivityIndicatorPanel.mode;
        Window windowAncestor = SwingUtilities.getWindowAncestor(panel);
        // The window ancestor is null when the panel is not in a window; the instanceof test then
        // fails and DEFAULT is used.
        boolean enabled = getContext().getFeatures().isActivityMonitorEnabled();
        Window window = windowAncestor;
        DesktopType desktopType;
        if (mode == 0) {
            if (!(window instanceof DesktopHost)) {
                desktopType = DesktopType.DEFAULT;
            } else {
                window = windowAncestor;
                desktopType = ((DesktopHost) window).getDesktopType();
            }
        } else {
            desktopType = ((DesktopHost) window).getDesktopType();
        }
        DesktopType resolvedType = desktopType;
        ActivityMonitorView view;
        // With mode 0, a non-standalone desktop with the feature on reuses the TRADES monitor for
        // the default selection source, which may be absent. Otherwise the main frame is ensured
        // and a new view is built on it.
        findView: {
            if (mode == 0) {
                if (resolvedType != DesktopType.STANDALONE && enabled) {
                    view = getContext().getWindowManager().getActivityMonitors().findMonitor(ActivityMonitorContentType.TRADES, SelectionSource.DEFAULT);
                    break findView;
                }
                getContext().getWindowManager().getMainFrameHolder().ensureFrame();
            }
            view = new ActivityMonitorView(getContext().getWindowManager().getMainFrameHolder().getFrame(), false);
        }
        ActivityMonitorView activityMonitorView = view;
        // A null view, such as when no monitor matches, leaves the action doing nothing. The event
        // source must be a Component or the cast fails.
        if (mode == 0) {
            if (activityMonitorView != null) {
                view.getWindow().toFront();
                activityMonitorView = view;
                activityMonitorView.showNear((Component) event.getSource());
            }
        } else {
            activityMonitorView.showNear((Component) event.getSource());
        }
        if (mode != 0) {
            int counter = ExceptionCauses.counter;
            counter++;
            ExceptionCauses.counter = counter;
        }
    }
}
