package veldaren.table;

import jclient.ClientContext;

/**
 * The row of a tree table that sums up the rows of the tree.
 */
public class TotalsRow extends ClientContext
{
    public TotalsRow(Object owner)
    {
        super(owner);
    }
}
