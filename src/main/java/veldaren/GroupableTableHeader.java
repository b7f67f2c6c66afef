package veldaren;

import javax.swing.table.JTableHeader;

public class GroupableTableHeader extends JTableHeader
{
}
