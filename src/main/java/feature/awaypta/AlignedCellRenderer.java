/*
 * Table cell renderer that keeps the default look but applies one fixed horizontal alignment, set
 * at construction, to every cell it paints.
 */
package feature.awaypta;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class AlignedCellRenderer extends DefaultTableCellRenderer {
  private final int alignment;

  AlignedCellRenderer(final int alignment) {
    this.alignment = alignment;
  }

  @Override
  public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
    final Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // DefaultTableCellRenderer returns itself, a JLabel, so this check passes for the default
    // path; any other component is returned unaligned.
    if (component instanceof JLabel) {
      ((JLabel) component).setHorizontalAlignment(this.alignment);
    }
    return component;
  }
}
