package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarState;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;
import veldaren.sidecar.ToolbarProvider;
import veldaren.sidecar.ToolbarSidecarLayout;

import trader.tab.TabContent;

import obtator.trader.common.Destroyable;

/**
 * Opens a builder's sidecar for a tab of a tab frame; it shows while the tab is selected. The
 * controller, when given, is released with the sidecar.
 */
final class TabSidecarOpener extends TabSidecarController {
    final SpreadBuilderContainer model;
    final FontType fontType;
    final SidecarState desiredState;
    final Destroyable controller;

    TabSidecarOpener(SpreadBuilderContainer model, FontType fontType, SidecarState desiredState,
            Destroyable controller) {
        this.model = model;
        this.fontType = fontType;
        this.desiredState = desiredState;
        this.controller = controller;
    }

    /** Opens the sidecar of the type for the tab, beside the owner window. */
    void open(SidecarType type, TabContent tab, SidecarOwner owner) {
        open(type, (Window) owner, tab);
    }

    @Override
    public SidecarWindow createSidecar(Window w) {
        SpreadBuilderSidecar s = new SpreadBuilderSidecar((JFrame) w, model, fontType, desiredState);
        if (controller != null) {
            s.setCommonConfig(controller::destroy);
        }
        if (desiredState instanceof ToolbarSidecarLayout) {
            ((ToolbarSidecarLayout) desiredState).setToolbarProvider((ToolbarProvider) s);
        }
        return s;
    }
}
