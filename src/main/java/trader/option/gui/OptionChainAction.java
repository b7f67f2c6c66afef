/*
 * Action on the option trader page whose enabled state follows the page's selected orders. With
 * OptionChainTable.flowFlag clear, shouldEnable returns false when the selection source has no
 * order list. Otherwise it returns true unless MarketDataContract.isDisposed reports the first
 * entry of that list as disposed.
 */
package trader.option.gui;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;
import jclient.MarketDataContract;
import trader.action.RunnableAction;
import trader.common.OrderList;
import trader.common.tag.ActionTag;

class OptionChainAction extends RunnableAction {
    final OptionTraderPage page;

    OptionChainAction(OptionTraderPage page, Runnable runnable, Action action, ActionTag tag, Icon icon, ApplicationMode mode) {
        super(runnable, action, tag, icon, mode);
        this.page = page;
    }

    @Override
    public boolean shouldEnable() {
        OrderList orders = this.page.getSelectionSource().getOrders();
        if (!OptionChainTable.flowFlag) {
            if (orders == null) {
                return false;
            }
            // The list is fetched a second time here, so the value checked below comes from this
            // later call.
            orders = this.page.getSelectionSource().getOrders();
        }
        // Only the first entry of the list decides the result; later entries are never looked at.
        boolean disposed = MarketDataContract.isDisposed(orders.get(0));
        if (OptionChainTable.flowFlag) {
            return disposed;
        }
        return !disposed;
    }
}
