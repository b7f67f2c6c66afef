package jclient;

/**
 * A row of a page's table.
 */
public interface TableRow extends jtable.row.TableRow {
    /** The contract that the row stands for; null for a row without one. */
    default MarketDataContract getContract() {
        return null;
    }
}
