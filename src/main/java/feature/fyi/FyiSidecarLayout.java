/*
 * Sizes the FYI sidecar and allows it only at the top of its parent window.
 */
package feature.fyi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import veldaren.sidecar.ComponentSidecarAdapter;
import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

final class FyiSidecarLayout extends ComponentSidecarAdapter {
    FyiSidecarLayout(Window parent, Component content) {
        super(parent, content);
    }

    @Override
    public SidecarSideLocation[] getSideLocations() {
        return new SidecarSideLocation[]{SidecarSideLocation.TOP};
    }

    @Override
    public Dimension computeSize(SidecarWindow ori) {
        // Other window types keep the default size. For an FyiContext, the height shrinks by the
        // title height minus 9 and the width by 6. Example: title 20 with 300 by 400 content gives
        // 294 by 389.
        if (!(ori instanceof FyiContext)) {
            return super.computeSize(ori);
        } else {
            Dimension dim = ((FyiContext) ori).getContentSize();
            dim.height -= ori.getTitleHeight() - 3 - 6;
            dim.width -= 6;
            return dim;
        }
    }
}
