package veldaren.plaf;

import javax.swing.CellRendererPane;

public class TableHeaderRendererPane extends CellRendererPane
{
}
