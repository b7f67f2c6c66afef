package veldaren;

import javax.swing.DefaultListCellRenderer;

public class SelectorRenderer extends DefaultListCellRenderer
{
}
