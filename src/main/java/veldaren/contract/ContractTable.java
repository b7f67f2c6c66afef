package veldaren.contract;

import javax.swing.JTable;

public class ContractTable extends JTable
{
}
