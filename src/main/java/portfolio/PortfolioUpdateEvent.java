package portfolio;

import java.util.EventObject;

/**
 * An item of the portfolio was added, changed or removed.
 */
public class PortfolioUpdateEvent extends EventObject {

    /** What happened to the item. */
    public enum Type {
        ADDED,
        CHANGED,
        REMOVED
    }

    private final PortfolioItem item;
    private final Type type;

    public PortfolioUpdateEvent(Object source, PortfolioItem item, Type type) {
        super(source);
        this.item = item;
        this.type = type;
    }

    public PortfolioItem getItem() {
        return item;
    }

    public Type getType() {
        return type;
    }
}
