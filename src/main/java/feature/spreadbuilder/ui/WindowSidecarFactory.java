package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;
import veldaren.sidecar.ToolbarProvider;
import veldaren.sidecar.ToolbarSidecarLayout;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Unlike the frame factory, this uses the window passed in, which must be a JFrame. The shared
 * config is set before toolbar registration.
 */
final class WindowSidecarFactory
        extends TabSidecarController {

    final SpreadBuilderContainer panel;
    final FontType fontType;
    final SidecarLayoutBase sidecarConfig;
    final DerivativeManagerHolder commonConfig;

    WindowSidecarFactory(SpreadBuilderContainer strategyPanel, FontType fontType,
            SidecarLayoutBase sidecarConfig, DerivativeManagerHolder commonConfig) {
        this.panel = strategyPanel;
        this.fontType = fontType;
        this.sidecarConfig = sidecarConfig;
        this.commonConfig = commonConfig;
    }

    @Override
    public SidecarWindow createSidecar(Window w) {
        SpreadBuilderSidecar s = new SpreadBuilderSidecar((JFrame) w, panel, fontType, sidecarConfig);
        s.setCommonConfig(commonConfig);
        // Relies on the sidecar implementing ToolbarProvider whenever the layout is a toolbar
        // layout.
        if (sidecarConfig instanceof ToolbarSidecarLayout) {
            ((ToolbarSidecarLayout) sidecarConfig).setToolbarProvider((ToolbarProvider) s);
        }
        return s;
    }
}
