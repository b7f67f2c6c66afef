package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarState;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.ToolbarProvider;
import veldaren.sidecar.ToolbarSidecarLayout;
import veldaren.sidecar.WindowSidecarController;

/**
 * Opens a builder's sidecar beside a frame of its own. The sidecar is always built on that frame.
 */
final class FrameSidecarOpener extends WindowSidecarController {
    final JFrame frame;
    final SpreadBuilderContainer model;
    final FontType fontType;
    final SidecarState desiredState;

    FrameSidecarOpener(JFrame frame, SpreadBuilderContainer model, FontType fontType,
            SidecarState desiredState) {
        this.frame = frame;
        this.model = model;
        this.fontType = fontType;
        this.desiredState = desiredState;
    }

    /** Opens the sidecar of the type beside the frame; an owner that hosts sidecars hears of it. */
    void open(SidecarType type, JFrame owner, SidecarOwner sidecarOwner) {
        open(type, (Window) owner, sidecarOwner instanceof SidecarHost ? (SidecarHost) sidecarOwner : null);
    }

    @Override
    public SidecarWindow createSidecar(Window w) {
        SpreadBuilderSidecar s = new SpreadBuilderSidecar(frame, model, fontType, desiredState);
        if (desiredState instanceof ToolbarSidecarLayout) {
            ((ToolbarSidecarLayout) desiredState).setToolbarProvider((ToolbarProvider) s);
        }
        return s;
    }
}
