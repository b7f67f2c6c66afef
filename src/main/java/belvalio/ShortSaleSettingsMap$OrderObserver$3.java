package belvalio;

import jclient.Order;

class ShortSaleSettingsMap$OrderObserver$3
    implements Runnable
{

    /**
     * Handles the order only if it is not done, but always clears its pending mark afterwards,
     * done or not.
     */
    @Override
    public void run()
    {
        ShortSaleSettingsMap$OrderObserver$3 task = this;
        if(AbstractContent.controlFlag == 0)
        {
            if(!task.val$order.isDone())
                ShortSaleSettingsMap.handleOrder(this$1.this$0, val$order);
            task = this;
        }
        ShortSaleSettingsMap$OrderObserver.setPending(task.this$1, val$order, false);
    }

    ShortSaleSettingsMap$OrderObserver$3(ShortSaleSettingsMap$OrderObserver observer, Order order)
    {
        this$1 = observer;
        val$order = order;
    }

    final Order val$order;
    final ShortSaleSettingsMap$OrderObserver this$1;
}
