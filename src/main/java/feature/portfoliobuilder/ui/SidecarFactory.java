/*
 * Creates the orders sidecar window for a backtesting tool panel as a template dialog sidecar,
 * owned by the given window when that is a dialog or frame and ownerless otherwise. When the
 * parent component is not the panel itself and the snapshot is in transmitted mode, it also
 * attaches an orders listener and disposes the window once its controller reports done.
 */
package feature.portfoliobuilder.ui;

import feature.pb.ui.sidecar.BacktestingOrdersSidecarAdapter;
import feature.pb.ui.sidecar.OrdersSnapshot;
import feature.pb.ui.sidecar.TemplateDialogSidecar;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;

import trader.common.tag.TimeTagLabels;

class SidecarFactory extends WindowSidecarController
{

    final Component parentComponent;

    /**
     * Snapshot passed into the sidecar; its mode decides whether the extra wiring is added.
     */
    final OrdersSnapshot sidecarMode;

    final BacktestingToolPanel tile;

    SidecarFactory(BacktestingToolPanel backtestingtoolpanel, Component component, OrdersSnapshot ordersSnapshot)
    {
        super();
        
        tile = backtestingtoolpanel;
        parentComponent = component;
        sidecarMode = ordersSnapshot;
    }


    @Override
    public SidecarWindow createSidecar(Window window)
    {
        Object obj;
        // JDialog is tested before JFrame; any other window, including null, gets a null frame
        // owner.
        if (window instanceof JDialog)
        {
            obj = new TemplateDialogSidecar((JDialog) window, parentComponent, sidecarMode, TimeTagLabels.CREATE_ORDERS.text(),
                    BacktestingToolPanel.getDialogFontType(tile));
        }
        else if (window instanceof JFrame)
        {
            obj = new TemplateDialogSidecar((JFrame) window, parentComponent, sidecarMode, TimeTagLabels.CREATE_ORDERS.text(),
                    BacktestingToolPanel.getFrameFontType(tile));
        }
        else
        {
            obj = new TemplateDialogSidecar((JFrame) null, parentComponent, sidecarMode, TimeTagLabels.CREATE_ORDERS.text(),
                    BacktestingToolPanel.getDefaultFontType(tile));
        }
        // BuildOrdersAction passes the panel itself as parent, so its sidecars return here without
        // a listener or done hook.
        if (parentComponent == tile)
        {
            return ((SidecarWindow) (obj));
        }
        // The listener and DisposeRunnable are attached only in TRANSMITTED mode, so the window
        // closes itself when the controller's done callback runs.
        if (sidecarMode.getMode() == BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED)
        {
            ((TemplateDialogSidecar) (obj)).setOrdersListener(new SidecarOrdersListener(this, ((TemplateDialogSidecar) (obj))));
            ((TemplateDialogSidecar) (obj)).getPanel().getController().onDone(new DisposeRunnable(this, ((TemplateDialogSidecar) (obj))));
        }
        return ((SidecarWindow) (obj));
    }

    @Override
    public void refreshOwner(boolean addBrokerFill)
    {
        // Refreshes the current sidecar window whatever the flag's value.
        getSidecar().refresh();
    }
}
