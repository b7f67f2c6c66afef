package feature.fyi;

import java.lang.ref.WeakReference;

import veldaren.sidecar.SidecarWindow;

/**
 * The FYI sidecar window opened last. It is held weakly, so that a closed window can go.
 */
final class AccessMarker {
    private static volatile WeakReference<? extends SidecarWindow> s_current = new WeakReference<SidecarWindow>(null);

    static void setCurrent(WeakReference<? extends SidecarWindow> current) {
        s_current = current;
    }

    /** The window, or null when none is open. */
    static SidecarWindow getCurrent() {
        SidecarWindow window = s_current.get();
        return window == null || window.isDisposed() ? null : window;
    }

    private AccessMarker() {
    }
}
