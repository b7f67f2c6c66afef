package veldaren.table.sparse;

import javax.swing.JTable;

public class SparseTable extends JTable
{
}
