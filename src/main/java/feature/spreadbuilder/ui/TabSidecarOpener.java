package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.Window;

import javax.swing.JFrame;

import veldaren.sidecar.SidecarLayoutBase;
import veldaren.sidecar.SidecarOwner;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.TabSidecarController;
import veldaren.sidecar.ToolbarProvider;
import veldaren.sidecar.ToolbarSidecarLayout;

import trader.tab.TabContent;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Unlike the frame factory, this uses the window passed in, which must be a JFrame. The shared
 * config is set before toolbar registration.
 */
final class TabSidecarOpener
        extends TabSidecarController {

    final SpreadBuilderContainer panel;
    final FontType fontType;
    final SidecarLayoutBase sidecarConfig;
    final DerivativeManagerHolder commonConfig;

    TabSidecarOpener(SpreadBuilderContainer strategyPanel, FontType fontType,
            SidecarLayoutBase sidecarConfig, DerivativeManagerHolder commonConfig) {
        this.panel = strategyPanel;
        this.fontType = fontType;
        this.sidecarConfig = sidecarConfig;
        this.commonConfig = commonConfig;
    }

    /** Opens the sidecar of the type for the tab, beside the owner window. */
    void open(SidecarType type, TabContent tab, SidecarOwner owner) {
        open(type, (Window) owner, tab);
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
