/*
 * Creates the FYI sidecar window from the placement's owner, content and options. It records the
 * window as current through a weak reference, which does not keep it alive.
 */
package feature.fyi;

import java.lang.ref.WeakReference;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.SidecarWindowHolder;

class SidecarContentFactory extends SidecarWindowHolder {
    final FyiSidecarPlacement source;

    SidecarContentFactory(FyiSidecarPlacement instance) {
        this.source = instance;
    }

    @Override
    public SidecarWindow createWindow() {
        SidecarWindow ret = FyiContext.create(this.source.owner, this.source.content, this.source.options);
        AccessMarker.setCurrent(new WeakReference(ret));
        return ret;
    }
}
