package veldaren;

import javax.swing.JTable;

public class ScrollableList extends JTable
{
}
