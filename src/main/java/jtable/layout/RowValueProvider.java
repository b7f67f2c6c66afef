package jtable.layout;

import jclient.RowData;

/**
 * A provider of numerical row values.
 */

public interface RowValueProvider {

    /**
     * Returns the value as a primitive {@code double}.
     * <p>
     * 
     * @param rowItem
     *            The row for which to evaluate the value.
     * @return the value as a primitive {@code double}.
     */
    double valueOf(RowData rowItem);

}
