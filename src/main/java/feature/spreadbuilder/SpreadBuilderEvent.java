package feature.spreadbuilder;

import jclient.Contract2;

/**
 * An event that a Spread Builder sends to its listeners; it carries the builder's spread.
 */
public class SpreadBuilderEvent extends ComboSpreadEvent {
    public SpreadBuilderEvent(Object source, Type type) {
        super(source, type);
    }

    /** The spread of the builder that sent the event; empty for other senders. */
    public Contract2 getSpread() {
        return getSource() instanceof SpreadBuilder ? ((SpreadBuilder) getSource()).getContract() : Contract2.EMPTY;
    }
}
