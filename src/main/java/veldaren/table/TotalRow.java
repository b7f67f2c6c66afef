package veldaren.table;

import jclient.ClientContext;

/**
 * The row of a table that shows the totals of the other rows.
 */
public class TotalRow extends ClientContext
{
    public TotalRow(Object owner)
    {
        super(owner);
    }
}
