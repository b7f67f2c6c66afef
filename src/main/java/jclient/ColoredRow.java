package jclient;

import jtable.basic.IColumn.CellColoringRule;

/**
 * A row whose cells are coloured by a rule, and shown from a live or a frozen view.
 */
public interface ColoredRow {
    CellColoringRule getColoringRule();

    TopView getView();
}
