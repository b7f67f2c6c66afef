package veldaren;

import javax.swing.table.DefaultTableCellRenderer;

public class TextRenderer extends DefaultTableCellRenderer
{
}
