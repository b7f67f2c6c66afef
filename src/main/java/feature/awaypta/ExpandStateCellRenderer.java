/*
 * Renderer for the expand column that replaces the state's text with a left-aligned collapsed or
 * expanded icon taken from AwayPtaTableModel.
 */
package feature.awaypta;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class ExpandStateCellRenderer extends DefaultTableCellRenderer {
  @Override
  public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
    final Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Values that are not an expand state keep the default text rendering.
    if (component instanceof JLabel && value instanceof AwayPtaRow.ExpandState) {
      final JLabel label = (JLabel) component;
      label.setHorizontalAlignment(SwingConstants.LEFT);
      label.setText("");
      // NA leaves the icon null, which also clears any icon left on the reused label by a previous
      // cell.
      Icon icon = null;
      switch ((AwayPtaRow.ExpandState) value) {
        case EXPANDED: {
          icon = AwayPtaTableModel.getExpandedIcon();
          break;
        }
        case COLLAPSED: {
          icon = AwayPtaTableModel.getCollapsedIcon();
          break;
        }
      }
      label.setIcon(icon);
    }
    return component;
  }
}
