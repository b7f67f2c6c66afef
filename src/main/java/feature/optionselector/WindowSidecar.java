/*
 * Tab sidecar controller that builds the option selector window for a tab frame. createSidecar
 * attaches the window to its anchor, sizes and focuses it, and hands it to an optional callback
 * before returning it.
 */
package feature.optionselector;

import java.awt.Window;

import jalrotor.models.Callback;

import jclient.SessionState;

import veldaren.sidecar.Sidecar;
import veldaren.sidecar.SidecarAnchor;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;

import jutils.ErrorLog;

import trader.tab.MultiTabFrame;

final class WindowSidecar extends TabSidecarController {
    final OfferedOptions palette;
    final SidecarAnchor anchor;
    final SessionState sessionState;
    final Callback callback;

    WindowSidecar(OfferedOptions offeredOptions, SidecarAnchor sidecarAnchor, SessionState sessionState,
                  Callback callback) {
        palette = offeredOptions;
        anchor = sidecarAnchor;
        this.sessionState = sessionState;
        this.callback = callback;
    }

    @Override
    public SidecarWindow createSidecar(Window multiTabFrame) {
        // Any window that is not a MultiTabFrame makes this cast throw ClassCastException.
        OptionSelectorWindow sidecarWindow = new OptionSelectorWindow((MultiTabFrame) multiTabFrame, this.palette, this.anchor, this.sessionState);
        // Only anchors that are Sidecar instances get the window attached.
        if (this.anchor instanceof Sidecar) {
            ((Sidecar) this.anchor).attach(sidecarWindow);
        }
        // Packed before the callback runs, so the callback sees the window at its preferred size.
        sidecarWindow.pack();
        sidecarWindow.requestFocusInWindow();
        if (!ErrorLog.isNull(this.callback)) {
            this.callback.execute(sidecarWindow);
        }
        return sidecarWindow;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Refreshes whether the sidecar became visible or hidden.
        this.getSidecar().refresh();
    }
}
