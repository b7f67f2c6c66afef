package veldaren;

import javax.swing.DefaultListCellRenderer;

public class ThemedListCellRenderer extends DefaultListCellRenderer
{
}
