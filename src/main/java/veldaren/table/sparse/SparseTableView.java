package veldaren.table.sparse;

import javax.swing.JTable;

public class SparseTableView extends JTable
{
}
