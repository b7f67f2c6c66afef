package jtable.layout;

import jclient.RowData;

/**
 * A visitor scheme applying an operation to rows.
 */
public interface RowConsumer {

    /**
     * Consumes the specified row in a context-specific manner.
     * <p>
     * 
     * @param item
     *            The row to consume.
     */
    void handle(RowData item);

}
