package jclient;

import java.util.LinkedHashSet;

/**
 * A set of rows in the order they were added.
 */
public class RowSet extends LinkedHashSet<ClientContext> {
    private static final long serialVersionUID = 1L;
}
