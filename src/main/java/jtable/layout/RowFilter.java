package jtable.layout;

import jclient.ClientContext;

/**
 * A boolean predicate operating on rows.
 */
public interface RowFilter {

    /**
     * Returns a flag on whether the argument row is to be accepted or not.
     * <p>
     * 
     * @param item
     *            The row under test.
     * @return the established condition.
     */
    boolean accepts(ClientContext item);

}
