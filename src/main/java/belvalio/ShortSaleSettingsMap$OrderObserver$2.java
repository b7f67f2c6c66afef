package belvalio;

import jclient.Order;

import jfix.FixOrderStatus;

class ShortSaleSettingsMap$OrderObserver$2
    implements Runnable
{

    /**
     * The order is marked pending first, even when it is then skipped. Orders in a terminal FIX
     * status or already done get no listener and no update.
     */
    @Override
    public void run()
    {
        int flag = AbstractContent.controlFlag;
        ShortSaleSettingsMap$OrderObserver.setPending(this$1, val$order, true);
        boolean skip = FixOrderStatus.isTerminal(val$order.getStatus().getCode());
        Order order;
        if(flag == 0)
        {
            if(skip)
                return;
            order = val$order;
            if(flag != 0)
            {
                order.addListener(ShortSaleSettingsMap$OrderObserver.getListener(this$1));
                this$1.this$0.updateOrder(val$order);
                return;
            }
            skip = order.isDone();
        }
        if(skip)
            return;
        order = val$order;
        order.addListener(ShortSaleSettingsMap$OrderObserver.getListener(this$1));
        this$1.this$0.updateOrder(val$order);
    }

    ShortSaleSettingsMap$OrderObserver$2(ShortSaleSettingsMap$OrderObserver observer, Order order)
    {
        this$1 = observer;
        val$order = order;
    }

    final Order val$order;
    final ShortSaleSettingsMap$OrderObserver this$1;
}
