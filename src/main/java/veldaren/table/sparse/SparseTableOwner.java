package veldaren.table.sparse;

import java.awt.Dimension;

/**
 * A component that shows a sparse table with a flow line, and knows the flow line's size.
 */
public interface SparseTableOwner
{
    Dimension getFlowLineSize();
}
