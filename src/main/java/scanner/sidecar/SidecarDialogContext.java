package scanner.sidecar;

import javax.swing.JFrame;

import jclient.PageModel;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import scanner.AbstractScannerPanel;

import trader.common.hotkey.DialogContext;
import trader.configuration.data.TraderConfig;
import trader.order.OrderSource;

/**
 * The hotkey handler of a sidecar scanner panel: hotkeys act on the rows of its table, in the
 * frame of the panel, with the hotkeys of its configuration.
 */
class SidecarDialogContext extends DialogContext {
    final SidecarScannerPanel panel;
    final AbstractScannerPanel host;

    SidecarDialogContext(SidecarScannerPanel panel, OrderSource orderSource, AbstractScannerPanel host) {
        super(orderSource);
        this.panel = panel;
        this.host = host;
    }

    @Override
    public JFrame getFrame() {
        return panel.getTabFrame();
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        TraderConfig config = panel.getConfig();
        return config == null ? null : config.getHotkeyMgr();
    }

    @Override
    public Columns getColumns() {
        return host.getTableModel().getPageLayout().getColumns();
    }

    @Override
    public Context getDefaultContext() {
        return Context.SIDECAR_SCANNER;
    }

    @Override
    public PageModel getPageModel() {
        return host.getTableModel();
    }
}
