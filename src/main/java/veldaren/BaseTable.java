package veldaren;

import javax.swing.JTable;

public class BaseTable extends JTable
{
}
