package veldaren.contract;

import javax.swing.JTable;

/**
 * A table whose rows are contracts, such as a quote table.
 */
public class ContractTable extends JTable
{
}
