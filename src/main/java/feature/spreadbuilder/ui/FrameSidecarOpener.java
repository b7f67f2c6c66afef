package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.ToolbarProvider;
import veldaren.sidecar.ToolbarSidecarLayout;
import veldaren.sidecar.WindowSidecarController;

/**
 * Every sidecar is built on the frame given at construction. The window passed to createSidecar is
 * not used.
 */
final class FrameSidecarOpener
        extends WindowSidecarController {

    final JFrame frame;
    final SpreadBuilderContainer model;
    final FontType fontType;
    final SidecarLayoutBase sidecarConfig;

    FrameSidecarOpener(JFrame frame, SpreadBuilderContainer model, FontType fontType,
            SidecarLayoutBase sidecarConfig) {
        this.frame = frame;
        this.model = model;
        this.fontType = fontType;
        this.sidecarConfig = sidecarConfig;
    }

    /** Opens the sidecar of the type beside the frame; an owner that hosts sidecars hears of it. */
    void open(SidecarType type, JFrame owner, SidecarOwner sidecarOwner) {
        open(type, (Window) owner, sidecarOwner instanceof SidecarHost ? (SidecarHost) sidecarOwner : null);
    }

    @Override
    public
    SidecarWindow createSidecar(Window w) {
        SpreadBuilderSidecar s = new SpreadBuilderSidecar(frame, model, fontType, sidecarConfig);
        // Toolbar layouts take the sidecar as their toolbar provider, which relies on the sidecar
        // implementing ToolbarProvider.
        if (sidecarConfig instanceof ToolbarSidecarLayout) {
            ((ToolbarSidecarLayout) sidecarConfig).setToolbarProvider((ToolbarProvider) s);
        }
        return s;
    }
}
