package portfolio;

import javax.swing.event.ChangeEvent;

/**
 * An item of the portfolio was added, changed or removed.
 */
public class PortfolioUpdateEvent extends ChangeEvent {
    private static final long serialVersionUID = 1L;

    private final PortfolioItem item;
    private final PortfolioChangeEvent$EventType type;

    public PortfolioUpdateEvent(Object source, PortfolioItem item, PortfolioChangeEvent$EventType type) {
        super(source);
        this.item = item;
        this.type = type;
    }

    public PortfolioItem getItem() {
        return item;
    }

    public PortfolioChangeEvent$EventType getType() {
        return type;
    }
}
