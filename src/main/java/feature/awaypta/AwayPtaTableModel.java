/*
 * Swing table model that shows a flat list of AwayPtaRow objects in nine fixed columns, each with
 * a header, a renderer and a preferred width. getValueAt maps a column index to one row getter.
 * configureColumns pushes widths and renderers onto a table's column model, and setRows replaces
 * the contents and notifies listeners. The icons and renderers are static and shared by all
 * instances, and ExpandStateCellRenderer draws the first column using the icons exposed here.
 */
package feature.awaypta;

import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import ji18n.Language;

import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

public class AwayPtaTableModel extends AbstractTableModel {
  private static final Icon collapsedIcon;
  private static final Icon expandedIcon;
  private static final ExpandStateCellRenderer expandStateRenderer;
  private static final AlignedCellRenderer leftRenderer;
  private static final AlignedCellRenderer centerRenderer;
  private static final AlignedCellRenderer rightRenderer;
  private final ColumnDef[] columns;
  private final List<AwayPtaRow> rows;
  static {
    collapsedIcon = ActionKeys.COLLAPSED.getIcon();
    expandedIcon = ActionKeys.EXPANDED.getIcon();
    expandStateRenderer = new ExpandStateCellRenderer();
    // 2, 0 and 4 are the SwingConstants values LEFT, CENTER and RIGHT.
    leftRenderer = new AlignedCellRenderer(2);
    centerRenderer = new AlignedCellRenderer(0);
    rightRenderer = new AlignedCellRenderer(4);
  }

  AwayPtaTableModel(final List<AwayPtaRow> rows) {
    super();
    // The order here must match the case indices in getValueAt: column 0 is the expand state, 7
    // the secondary reference and 8 the parent reference.
    this.columns = new ColumnDef[] { new ColumnDef(" ", AwayPtaTableModel.expandStateRenderer, 20), new ColumnDef(TimeTagLabels.SIDE_LABEL.getText(), AwayPtaTableModel.leftRenderer, 80),
            new ColumnDef(TimeTagLabels.LABEL.getText(), AwayPtaTableModel.rightRenderer, 80), new ColumnDef(TimeTagLabels.CONTRACT_DESC.getText(), AwayPtaTableModel.leftRenderer, 120),
            new ColumnDef(TimeTagLabels.FORMATTED_DATE.getText(), AwayPtaTableModel.centerRenderer, 90), new ColumnDef(TimeTagLabels.EXEC_ID.getText(), AwayPtaTableModel.centerRenderer, 250),
            new ColumnDef(TimeTagLabels.STATUS.getText(), AwayPtaTableModel.leftRenderer, 95), new ColumnDef(TimeTagLabels.SECONDARY_REF.getText(), AwayPtaTableModel.rightRenderer, 100),
            new ColumnDef(Language.get("Avg_Price_Time"), AwayPtaTableModel.centerRenderer, 120) };
    // The caller's list is kept, not copied, so setRows changes that same list.
    this.rows = rows;
  }

  @Override
  public int getColumnCount() {
    return this.columns.length;
  }

  @Override
  public String getColumnName(final int column) {
    return ColumnDef.getName(this.columns[column]);
  }

  @Override
  public Class<?> getColumnClass(final int column) {
    return super.getColumnClass(column);
  }

  @Override
  public int getRowCount() {
    return this.rows.size();
  }

  @Override
  public Object getValueAt(final int row, final int column) {
    AwayPtaRow err = null;
    try {
      // A failing lookup is logged, and the cell shows an empty string.
      err = this.rows.get(row);
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
    if (err == null) {
      return "";
    }
    switch (column) {
      case 0: {
        return err.getExpandState();
      }
      case 1: {
        return err.getSideLabel();
      }
      case 2: {
        return err.getLabel();
      }
      case 3: {
        return err.getContractDesc();
      }
      case 4: {
        return err.getFormattedDate();
      }
      case 5: {
        return err.getExecIdText();
      }
      case 6: {
        return err.getStatusText();
      }
      case 7: {
        return err.getSecondaryRef();
      }
      case 8: {
        return err.getParentRef();
      }
      default: {
        return "";
      }
    }
  }

  AwayPtaRow rowAt(final int row) {
    // Unlike getValueAt, an out-of-range index returns null without logging.
    if (row >= 0 && row < this.rows.size()) {
      return this.rows.get(row);
    }
    return null;
  }

  void setRows(final List<AwayPtaRow> rs) {
    this.rows.clear();
    this.rows.addAll(rs);
    // A full data change makes the table reread every row, whatever the new count.
    this.fireTableDataChanged();
  }

  void configureColumns(final TableColumnModel tcm) {
    tcm.setColumnMargin(2);
    // Columns are matched to definitions by position, so the column model must not have more
    // columns than there are definitions.
    for (int i = 0; i < tcm.getColumnCount(); ++i) {
      tcm.getColumn(i).setPreferredWidth(ColumnDef.getWidth(this.columns[i]));
      tcm.getColumn(i).setCellRenderer(ColumnDef.getRenderer(this.columns[i]));
    }
  }

  static Icon getExpandedIcon() {
    return AwayPtaTableModel.expandedIcon;
  }

  static Icon getCollapsedIcon() {
    return AwayPtaTableModel.collapsedIcon;
  }
}
