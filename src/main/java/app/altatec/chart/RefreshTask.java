/*
 * Rebuilds the owner's chart intervals from an option chain: it clears the symbol's stored data,
 * loads puts and then calls through UnderlyingChartFeed.updateIntervals, and notifies the listener
 * once at the end.
 */
package app.altatec.chart;

import com.ib.nia.refstore.Channel;
import com.ib.nia.service.OptionChainSource;

import jfix.OptionRight;

class RefreshTask implements Runnable {

    final UnderlyingChartFeed owner;
    final Channel.Mode mode;
    final OptionChainSource optionChain;
    
    RefreshTask(
            UnderlyingChartFeed owner,
            Channel.Mode mode, 
            OptionChainSource optionChain) {
        
        this.owner = owner;
        this.mode = mode;
        this.optionChain = optionChain;
    }
    
    @Override
    public void run() {
        
        // A task created under another channel mode returns at once, leaving the store and the
        // listener untouched.
        if (mode != owner.channel.getMode()) return;
        
        owner.store.clear(owner.symbol);
                    
        UnderlyingChartFeed.updateIntervals(owner, optionChain.getPuts(), OptionRight.PUT);
        UnderlyingChartFeed.updateIntervals(owner, optionChain.getCalls(), OptionRight.CALL);
        
        owner.listener.dataChanged(owner);
    }
}
