/*
 * Brings an activity monitor window to the front for the owning indicator panel. It reads the
 * shared static ActivityIndicatorPanel.mode and finds the desktop type of the window that holds
 * the panel. It then either opens a monitor tab for the pending ACTIVITY item or takes the window
 * of the default monitor model. The chosen window's frame is raised and shown against the event
 * source, and the shared mode may be advanced at the end.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorWindow;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopType;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.PendingItem;

import jfix.PendingType;

import trader.action.TaggedActionHandler;
import trader.common.factory.DialogFactory;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

import obtator.jutils.ExceptionCauses;

class ActivityMonitorAction extends TaggedActionHandler {
    final MainActivityIndicatorPanel owner;

    ActivityMonitorAction( MainActivityIndicatorPanel owner, ActionTag tag ) {
        super( tag );
        this.owner = owner;
    }

    @Override
    public void perform( ActionEvent event ) {
        int mode = ActivityIndicatorPanel.mode;
        Object none = null;
        Window windowAncestor = SwingUtilities.getWindowAncestor( this.owner );
        boolean connected = this.getAppContext().getConnection().isConnected();
        Window window = windowAncestor;
        DesktopType desktopType;
        // With mode 0, a window that is not a DesktopHost, including a null ancestor since
        // instanceof is false for null, falls back to DesktopType.DEFAULT. In any other mode the
        // ancestor is cast straight to DesktopHost.
        if ( mode == 0 ) {
            if ( !( window instanceof DesktopHost ) ) {
                desktopType = DesktopType.DEFAULT;
            } else {
                window = windowAncestor;
                desktopType = ( ( DesktopHost ) window ).getDesktopType();
            }
        } else {
            desktopType = ( ( DesktopHost ) window ).getDesktopType();
        }

        ActivityMonitorWindow monitorWindow;
        // A DETACHED desktop or a lost connection takes the tab path. A DEFAULT or other attached
        // desktop while connected reuses the default model's window.
        if ( desktopType == DesktopType.DETACHED || !connected ) {
            // Open a new monitor tab instead of the shared monitor window
            PendingItem pendingItem = this.getAppContext().getContentRegistry().getPendingItem( PendingType.ACTIVITY );
            this.getAppContext().getViews().refresh();
            MultiTabFrame tabFrame = this.getAppContext().getTabRegistry().getTabFrame( pendingItem );
            monitorWindow = new ActivityMonitorWindow( tabFrame, false );
            // The new window survives only when the user confirms and mode is 0. Declining, or
            // confirming in another mode, leaves monitorWindow null, although the tab is still
            // activated on confirm.
            if ( DialogFactory.getInstance().confirm( TimeTagLabels.activityMonitorTag, tabFrame ) ) {
                tabFrame.getTab( pendingItem ).activate();
                if ( mode != 0 ) {
                    monitorWindow = null;
                }
            } else {
                monitorWindow = null;
            }
        } else {
            monitorWindow = this.getAppContext().getMonitors().getDefaultModel().getWindow();
        }

        // In mode 0, a null window or a null frame breaks out and nothing is shown. In other modes
        // both are used without a check.
        display: {
            if ( mode == 0 ) {
                if ( monitorWindow == null ) {
                    break display;
                }
            }

            JFrame frame = monitorWindow.getFrame();
            if ( mode == 0 ) {
                if ( frame == null ) {
                    break display;
                }

                frame = monitorWindow.getFrame();
            }

            frame.toFront();
            monitorWindow.show( ( Component ) event.getSource() );
        }

        // A nonzero ExceptionCauses.counter advances the shared mode by one. That changes the
        // branches taken on the next call here and in OrdersFilterPredicate.
        if ( ExceptionCauses.counter != 0 ) {
            ++mode;
            ActivityIndicatorPanel.mode = mode;
        }

    }
}
