/*
 * Tagged action that submits the adapter's selected orders to the order service, with the
 * portfolio builder source and a cancel request tagged INW.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import jclient.CancelRequest;
import jclient.CancelSource$CancelTag;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;
import trader.order.OrderSource;

class SubmitOrderAction extends TaggedActionHandler {
    final BacktestingOrdersPanel sidecar;

    SubmitOrderAction(BacktestingOrdersPanel sidecar, ActionTag tag) {
        super(tag);
        this.sidecar = sidecar;
    }

    @Override
    public void performAction(ActionEvent event) {
        // The selection is copied into a new list before it is submitted.
        getContext().getOrderService().submit(new ArrayList(BacktestingOrdersPanel.getAdapterOf(sidecar).getSelectedOrders()),
                OrderSource.PORTFOLIO_BUILDER, new CancelRequest(null, CancelSource$CancelTag.INW));
    }
}
