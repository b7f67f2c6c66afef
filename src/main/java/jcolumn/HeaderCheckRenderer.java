/*
 * Renders each list entry, which must be a ColumnItem, using this one shared checkbox. The
 * checkbox shows the item's header text and whether the item is shown, in the list's selection or
 * normal colors.
 */
package jcolumn;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import jtable.basic.ColumnItem;

/**
 * The <tt>ListCellRenderer</tt> implementation which shows a checkbox and
 * a header text.
 *
 * Bold font indicates a required item.
 */
public class HeaderCheckRenderer extends JCheckBox implements ListCellRenderer
{
  /**
   * Two shared instances: the required one draws required items in bold, and the optional one
   * draws every item in a plain font.
   */
  public static final HeaderCheckRenderer REQUIRED_RENDERER = new HeaderCheckRenderer(true);
  public static final HeaderCheckRenderer OPTIONAL_RENDERER = new HeaderCheckRenderer(false);
  private final boolean required_;

  protected HeaderCheckRenderer(boolean required)
  {
    required_ = required;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    // A value that is not a ColumnItem throws ClassCastException here.
    ColumnItem item = (ColumnItem)value;
    if (isSelected)
    {
      setForeground(list.getSelectionForeground());
      setBackground(list.getSelectionBackground());
    }
    else
    {
      setForeground(list.getForeground());
      setBackground(list.getBackground());
    }
    setText(item.getHeaderText());
    Font font = list.getFont();
    // Bold needs both a required renderer and a required item; any other combination gets a plain
    // font with the list's font name and size.
    if (!required_ || !item.isRequired())
    {
      setFont(new Font(font.getName(), Font.PLAIN, font.getSize()));
    }
    else
    {
      setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
    }
    setSelected(item.shown());

    // Required items are drawn disabled, whichever shared instance renders them.
    setEnabled(!item.isRequired());
    return this;
  }
}
