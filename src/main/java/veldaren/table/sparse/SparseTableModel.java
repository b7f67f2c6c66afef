package veldaren.table.sparse;

import javax.swing.table.AbstractTableModel;

public class SparseTableModel extends AbstractTableModel
{
}
