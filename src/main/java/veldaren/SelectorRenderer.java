package veldaren;

import javax.swing.DefaultListCellRenderer;

/**
 * The renderer of the entries of a selector; the selector's style gives it its colors.
 */
public class SelectorRenderer extends DefaultListCellRenderer
{
}
