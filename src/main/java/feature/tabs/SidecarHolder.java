/*
 * Holds at most one sidecar entry together with the type it was set for. The entry is handed back
 * only to a lookup that passes that same type instance, compared by identity.
 */
package feature.tabs;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarManager;
import veldaren.sidecar.SidecarType;

@SuppressWarnings("serial")
public class SidecarHolder implements SidecarManager {
    private SidecarEntry sidecar;
    private SidecarType sidecarType;

    @Override
    public SidecarEntry getSidecarFor(SidecarType provider) {
        // Only the most recently set sidecar is kept.
        return provider == sidecarType ? sidecar : null;
    }

    @Override
    public void clearSidecar(SidecarEntry input) {
        // The argument is not compared, so any call drops whatever sidecar is held. The remembered
        // type stays as it was.
        sidecar = null;
    }

    @Override
    public void setSidecar(SidecarType sidecarType, SidecarEntry sidecar) {
        boolean trace = DesktopTabContainer.debugFlag;
        if (!trace) {
            // Dispose the window of the sidecar being replaced.
            if (this.sidecar != null && this.sidecar.getWindow() != null) {
                this.sidecar.getWindow().dispose();
            }
            this.sidecarType = sidecarType;
        }
        this.sidecar = sidecar;
    }
}
