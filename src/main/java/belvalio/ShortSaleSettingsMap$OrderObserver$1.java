package belvalio;

import java.util.Observable;
import java.util.Observer;

import jclient.Order;

import jutils.ErrorLog;

class ShortSaleSettingsMap$OrderObserver$1
    implements Observer
{

    /**
     * Only Order notifications reach updateOrder; any other object is logged as a warning and
     * otherwise ignored.
     */
    @Override
    public void update(Observable observable, Object obj)
    {
        int flag = AbstractContent.controlFlag;
        check:
        {
            if(flag == 0)
            {
                if(!(obj instanceof Order))
                    break check;
                this$1.this$0.updateOrder((Order)obj);
            }
            if(flag == 0)
                return;
        }
        ErrorLog.warn("short sale update called with invalid class " + obj);
    }

    ShortSaleSettingsMap$OrderObserver$1(ShortSaleSettingsMap$OrderObserver observer)
    {
        this$1 = observer;
    }

    final ShortSaleSettingsMap$OrderObserver this$1;
}
