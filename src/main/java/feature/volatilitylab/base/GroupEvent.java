/*
 * Event that carries a market data contract as its group along with the sending component;
 * toString prints a short tag and the contract's description.
 */
package feature.volatilitylab.base;

import java.awt.Component;

import feature.event.SourcedEvent;

import jclient.MarketDataContract;

public class GroupEvent extends SourcedEvent {
    private final MarketDataContract group;

    public MarketDataContract getGroup() {
        return group;
    }
    
    public GroupEvent(Component sender, MarketDataContract group) {
        super(sender);
        this.group = group;
    }
    
    @Override
    public String toString() {
        return "GroupEc:" + group.getDescription();
    }
}
