/*
 * Holds the frame, offered options, sidecar and session state needed to build an option selector
 * window on demand. Each createWindow call builds a new window and registers it with the sidecar
 * before returning it.
 */
package feature.optionselector;

import javax.swing.JFrame;

import jclient.SessionState;

import veldaren.sidecar.SidecarBase;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.SidecarWindowHolder;

/**
 * Creates the sidecar window.
 */
final class SidecarFactory extends SidecarWindowHolder {
    final JFrame frame;
    final OfferedOptions owner;
    final SidecarBase sidecar;
    final SessionState sessionState;

    SidecarFactory(JFrame multiTabFrame, OfferedOptions offeredOptions, SidecarBase sidecarBase, SessionState sessionState) {
        frame = multiTabFrame;
        owner = offeredOptions;
        sidecar = sidecarBase;
        this.sessionState = sessionState;
    }

    @Override
    public SidecarWindow createWindow() {
        OptionSelectorWindow window = new OptionSelectorWindow(frame, owner, sidecar, sessionState);
        // The cast requires the window to be a SidecarEntry; it is registered before being
        // returned.
        sidecar.addListener((SidecarEntry) window);
        return window;
    }
}
