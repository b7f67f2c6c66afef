/*
 * Hotkey handler for backtesting orders that supplies only an order source, the main frame and the
 * owning panel's page model. It reports itself disabled and returns null for the selection
 * context, the focus context, the hotkey manager and the columns.
 */
package feature.pb.ui.sidecar;

import javax.swing.JFrame;

import jclient.Client;
import jclient.PageModel;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

class HotkeyContext extends HotkeyHandler
{
    final BacktestingOrdersPanel owner;
    HotkeyContext(BacktestingOrdersPanel owner) {
        super(OrderSource.BACKTESTING);
        this.owner = owner;
    }

    @Override
    protected OrderSource getOrderSource()
    {
        return OrderSource.BACKTESTING;
    }

    @Override
    public JFrame getFrame()
    {
        return Client.getMainFrame();
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public Context getSelectionContext()
    {
        return null;
    }

    @Override
    public Context getFocusContext()
    {
        return null;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public PageModel getPageModel()
    {
        // The orders model is read from the owning panel through a static accessor on
        // BacktestingOrdersPanel.
        return BacktestingOrdersPanel.getOrdersModelField(owner);
    }

    @Override
    public HotkeyMgr getHotkeyMgr()
    {
        return null;
    }

    @Override
    public Columns getColumns()
    {
        return null;
    }

}
