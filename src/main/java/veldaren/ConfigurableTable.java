package veldaren;

import javax.swing.JTable;

public class ConfigurableTable extends JTable
{
}
