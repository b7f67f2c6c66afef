package pelbetec.privatehk;

import java.util.Iterator;

import feature.pb.data.order.OrderRow;
import jclient.OrderProcessor;
import tordenex.BasketItem;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

class OrderSelectionProcessor implements OrderProcessor {
    final BasketItem basket;
    final OrderParsingThread owner;

    OrderSelectionProcessor(final OrderParsingThread o, final BasketItem b) {
        owner = o;
        basket = b;
    }


    /**
     * Adds a row for the first definition only, with the basket quantity; progress is signalled
     * even when nothing matched.
     */
    public void process(ProcessEvent processEvent) {
        boolean b = PrivateHotkeyAction.bypassChecks;
        SecDefList settings = processEvent.getItems();
        if (!b) {
            if (!settings.isEmpty()) {
                Iterator iterator = settings.iterator();
                if (b)
                    return;
                if (iterator.hasNext()) {
                    SecDef d = (SecDef)iterator.next();
                    OrderParsingThread.getResultsOf(owner).
                    add(new OrderRow(OrderPanel.service().getLookup().lookup(d),
                                     basket.getQuantity()));
                }
            }
            owner.signalProgress();
        }
    }


    /**
     * Errors signal progress too, so success and failure each count as one step.
     */
    public void onError(String message) {
        owner.signalProgress();
    }
}
