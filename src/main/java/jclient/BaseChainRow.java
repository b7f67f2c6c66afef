package jclient;

/**
 * A row of an option chain table: it takes market data while it is shown, from
 * {@link #startUpdates()} to {@link #stopUpdates()}.
 */
public abstract class BaseChainRow extends ClientContext {

    /**
     * @param table the table of the chain that the row belongs to
     */
    protected BaseChainRow(Object table) {
        super(table);
    }

    /** The number of levels of the chain that the row shows. */
    public abstract int getLevelCount();

    /** The number of columns that the row spans. */
    public abstract int getRowWidth();

    /** The row came into view; a row that shows market data starts its updates here. */
    public void onShow() {
    }

    /** The row went out of view. */
    public void onHide() {
    }

    protected void startUpdates() {
        subscribe();
    }

    protected void stopUpdates() {
        unsubscribe();
    }
}
