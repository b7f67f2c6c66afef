/*
 * Paints table headers in which adjacent columns of one group share a merged header span. The
 * header is expected to be a ColumnGroupModel, whose groups are lists of column ids.
 * findColumnGroup picks the group that holds a column's id, computeSpan grows a contiguous span
 * around that column, and findSpanRange, reached through getSpanOf, drops spans that contain the
 * active column. Rendering goes through a MergeTableHeaderRenderer built with this UI. Many
 * branches depend on the static SpreadScannerRequestField.suppressed flag.
 */
package feature.spreadscanner;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.table.JTableHeader;

import jcolumn.Column;

import veldaren.plaf.ColorPalette;
import veldaren.plaf.JtsTableHeaderUI;

import jutils.ErrorLog;

public class MergeTableHeaderUI extends JtsTableHeaderUI
{
    /**
     * Every "no span" case returns this same array of first, last and anchor, all set to -1.
     */
    private static final int[] empty;
    
    static {
        empty = new int[] { -1, -1, -1 };
    }
    
    @Override
    public void installUI(final JComponent component) {
        // With the flag clear, a header that is not a ColumnGroupModel is reported but still
        // installed. With the flag set, nothing is installed.
        if (!SpreadScannerRequestField.suppressed) {
            if (!(component instanceof ColumnGroupModel)) {
                ErrorLog.report("Invalid table header:" + component, true);
            }
            super.installUI(component);
        }
    }
    
    @Override
    protected Font getHeaderFont() {
        // The header component's own font is used when a header is present.
        if (!SpreadScannerRequestField.suppressed && this.header != null) {
            return this.header.getFont();
        }
        return super.getHeaderFont();
    }
    
    @Override
    protected boolean isOpaqueCell(final Component component) {
        return true;
    }
    
    @Override
    public void paintCell(final Component component, final Graphics graphics, final int x, final int y, final int width, final int height) {
        super.paintCell(component, graphics, x, y, width, height);
        // With the flag clear, a null component skips the background step.
        if (!SpreadScannerRequestField.suppressed && component == null) {
            return;
        }
        component.setBackground(ColorPalette.getInstance().getHeaderBackground());
    }
    
    @Override
    protected CellRendererPane createRendererPane() {
        return new MergeTableHeaderRenderer(this);
    }
    
    // Returns the merged span {first, last, anchor} of the given column, or the empty span
    // when the active column lies inside it.
    private int[] findSpanRange(final int columnIndex) {
        final boolean suppressed = SpreadScannerRequestField.suppressed;
        // Example with the flag clear: active column 2 and columnIndex 4 with span {4, 5, 5}; 2
        // lies outside 4..5, so the span is returned. With active 4 and columnIndex 5, the same
        // span contains 4, so empty is returned. With the flag set, the span of column 0 or 1 is
        // returned unfiltered.
        int active = this.getHeader() instanceof ColumnGroupModel ? 1 : 0;
        if (!suppressed) {
            if (active == 0) {
                return MergeTableHeaderUI.empty;
            }
            active = this.getActiveColumn();
        }
        int column = active;
        if (!suppressed) {
            if (column == columnIndex) {
                return MergeTableHeaderUI.empty;
            }
            column = columnIndex;
        }
        final int[] computeSpan = computeSpan(column, (ColumnGroupModel)this.getHeader());
        if (suppressed || computeSpan[0] > active || computeSpan[1] < active) {
            return computeSpan;
        }
        return MergeTableHeaderUI.empty;
    }
    
    /**
     * Grows the span left and right from columnIndex while neighbouring columns belong to the same group, so
     * only a contiguous run counts. Example: the group is [7, 3], and columns 4 and 5 have ids 3
     * and 7. With columnIndex=4 this gives {4, 5, 5}.
     */
    private static int[] computeSpan(final int columnIndex, final ColumnGroupModel columnGroupModel) {
        final boolean suppressed = SpreadScannerRequestField.suppressed;
        final List<Integer> columnGroup = findColumnGroup(columnIndex, columnGroupModel);
        // With the flag clear, a column that belongs to no group gets the empty span.
        if (!suppressed && (columnGroup == null || columnGroup.isEmpty())) {
            return MergeTableHeaderUI.empty;
        }
        int first = columnIndex;
        int last = columnIndex;
        // the anchor is the column holding the group's first id
        int anchor = columnGroupModel.getColumnAt(columnIndex).getId() == columnGroup.get(0) ? columnIndex : -1;
        // The rightward and leftward scans stop at the first null column or the first id outside
        // the group.
        for (int i = columnIndex + 1; i < columnGroupModel.getColumnCount(); ++i) {
            final Column column = columnGroupModel.getColumnAt(i);
            if (column == null || !columnGroup.contains(column.getId())) {
                break;
            }
            if (columnGroup.get(0) == column.getId()) {
                anchor = i;
            }
            last = i;
        }
        for (int i = columnIndex - 1; i >= 0; --i) {
            final Column column = columnGroupModel.getColumnAt(i);
            if (column == null || !columnGroup.contains(column.getId())) {
                break;
            }
            if (columnGroup.get(0) == column.getId()) {
                anchor = i;
            }
            first = i;
        }
        // A one-column run, or a run without the column holding the group's first id, gives empty.
        // Example: group [7, 3] with only an id-3 column in the run.
        if (first == last || anchor == -1) {
            return MergeTableHeaderUI.empty;
        }
        return new int[] { first, last, anchor };
    }
    
    private static List<Integer> findColumnGroup(final int columnIndex, final ColumnGroupModel columnGroupModel) {
        final boolean suppressed = SpreadScannerRequestField.suppressed;
        // Returns the first group, in getGroups order, that contains the column's id, or null if
        // none does. With the flag set, the first group is returned without checking membership.
        final Column column = columnGroupModel.getColumnAt(columnIndex);
        if (!suppressed && column == null) {
            return null;
        }
        final int id = column.getId();
        for (final List<Integer> list : columnGroupModel.getGroups()) {
            if (!suppressed && !list.contains(id)) {
                if (suppressed) {
                    return null;
                }
                continue;
            }
            else {
                return list;
            }
        }
        return null;
    }

    /**
     * These accessors let other classes in the package reach this UI's header and spans.
     */
    static JTableHeader getHeaderOf(final MergeTableHeaderUI ui) {
        return ui.getHeader();
    }

    static int[] getSpanOf(final MergeTableHeaderUI ui, final int columnIndex) {
        return ui.findSpanRange(columnIndex);
    }

    static JTableHeader getHeaderForRender(final MergeTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader getHeaderForResize(final MergeTableHeaderUI ui) {
        return ui.getHeader();
    }

    static JTableHeader getHeaderForPaint(final MergeTableHeaderUI ui) {
        return ui.getHeader();
    }
}
