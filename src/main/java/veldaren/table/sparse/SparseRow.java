package veldaren.table.sparse;

import jclient.ClientContext;

/**
 * A row of a sparse table, which styles its cells itself.
 */
public class SparseRow extends ClientContext
{
    public SparseRow(Object owner)
    {
        super(owner);
    }
}
