/*
 * A sidecar that passes its window, dimension and options straight to SidecarBase and offers four
 * side locations.
 */
package feature.optionselector;

import java.awt.Window;

import veldaren.sidecar.SidecarBase;
import veldaren.sidecar.SidecarOptions;
import veldaren.sidecar.SidecarSideLocation;

final class SideLocationSidecar extends SidecarBase {
    SideLocationSidecar(Window multiTabFrame, Object dimension, SidecarOptions sidecarOptions) {
        super(multiTabFrame, dimension, sidecarOptions);
    }

    @Override
    public SidecarSideLocation[] getSideLocations() {
        // A new array on each call, listing bottom first, then top, right and left.
        return new SidecarSideLocation[]{SidecarSideLocation.BOTTOM, SidecarSideLocation.TOP,
                SidecarSideLocation.RIGHT, SidecarSideLocation.LEFT};
    }
}
