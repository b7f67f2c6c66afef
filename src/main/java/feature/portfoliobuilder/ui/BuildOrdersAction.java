/*
 * Splits the panel's active quotes into marked and unmarked order items and wraps both in a
 * TRANSMITTED orders snapshot. It then opens the panel's orders sidecar with that snapshot.
 */
package feature.portfoliobuilder.ui;

import feature.backtesting.data.OrderTotals;
import feature.pb.data.order.OrderItem;
import feature.pb.ui.sidecar.BacktestingOrdersSidecarAdapter;
import feature.pb.ui.sidecar.OrdersSnapshot;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import jclient.Quote;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class BuildOrdersAction extends TaggedActionHandler
{
    
    final BacktestingToolPanel tile;

    BuildOrdersAction(BacktestingToolPanel backtestingtoolpanel, ActionTag actiontag)
    {
        super(actiontag);
        tile = backtestingtoolpanel;
    }


    @Override
    public void onAction(ActionEvent actionevent)
    {
        // arraylist collects the unmarked quotes and arraylist1 the marked ones; for quotes A
        // (marked), B and C, arraylist is [B, C] and arraylist1 is [A].
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        for (Quote quote : (List<Quote>) BacktestingToolPanel.getOrders(tile))
        {
            if (quote.isMarked())
            {
                arraylist1.add(new OrderItem(quote));
            }
            else
            {
                arraylist.add(new OrderItem(quote));
            }
        }

        // OrderTotals receives the unmarked list first and the marked list second.
        OrdersSnapshot orderssnapshot = new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED, new OrderTotals(arraylist, arraylist1));
        // Passing the panel itself as parent component makes SidecarFactory return the window
        // early, without an orders listener or done hook.
        tile.openSidecar(orderssnapshot, tile);
    }
}
