/*
 * Overnight listener that passes each notification, with its new time, to the trade-date model it
 * was built with, which then rebuilds its subscriptions.
 */
package jclient.page.grouping;

import obtator.jutils.TimeFormat;
import obtator.jutils.OvernightListener;

class OvernightRelay implements OvernightListener{
    final TradeDateGroupingModel model;

    OvernightRelay(TradeDateGroupingModel model)
    {
        this.model = model;
    }

    @Override
    public void onOvernight(TimeFormat newTime)
    {
        TradeDateGroupingModel.dispatchOvernight(model, newTime);
    }
}
