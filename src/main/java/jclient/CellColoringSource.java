package jclient;

import jtable.basic.IColumn.CellColoringRule;

/**
 * A value that tells how its cell is coloured.
 */
public interface CellColoringSource {
    CellColoringRule getCellColoringRule();
}
