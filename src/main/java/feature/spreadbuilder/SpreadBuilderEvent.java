package feature.spreadbuilder;

import jclient.MarketDataContract;

/**
 * An event that a Spread Builder sends to its listeners; it carries the builder's spread.
 */
public class SpreadBuilderEvent extends ComboSpreadEvent {
    public SpreadBuilderEvent(Object source, Type type) {
        super(source, type);
    }

    /** The spread of the builder that sent the event; empty for other senders. */
    public MarketDataContract getSpread() {
        return getSource() instanceof SpreadBuilder ? ((SpreadBuilder) getSource()).getContract() : MarketDataContract.EMPTY;
    }
}
