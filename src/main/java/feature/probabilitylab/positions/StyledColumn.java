/*
 * Table column built from one ColumnStyle and named after the style's trimmed name. Its header is
 * drawn as a left-aligned, opaque label with the style's label text and the standard header
 * border. compareTo orders these columns by name and puts this column before any other context.
 */
package feature.probabilitylab.positions;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ClientContext;

import jcolumn.style.ColumnStyle;

import jtable.basic.BrightnessUtil;
import jtable.row.RowModel;

import veldaren.table.ColumnCategory;
import veldaren.table.ExecutionGuard;

public class StyledColumn extends ExecutionGuard {
    private final ColumnStyle style;
    private final ColumnStyle[] styles;

    public ColumnStyle getStyle() {
        return style;
    }

    public ColumnStyle[] getStyles() {
        return styles;
    }

    public StyledColumn(RowModel model, ColumnStyle s, Color fg) {
        super(model, ColumnCategory.standard(), s.getName().trim(), fg);
        style = s;
        // Created holding just the single style passed in.
        styles = new ColumnStyle[] { style };
    }

    @Override
    public int compareTo(ClientContext rr) {
        // When guardState is non-zero this returns 1 for another StyledColumn and 0 for
        // anything else, without comparing names.
        int result = rr instanceof StyledColumn ? 1 : 0;
        if (PositionsView.guardState != 0) {
            return result;
        }
        // Columns of this type are ordered by column name. Any other context makes this one sort
        // first (-1).
        if (result != 0) {
            StyledColumn cl = (StyledColumn) rr;
            return getColumnName().compareTo(
                cl.getColumnName());
        }
        return -1;
    }

    @Override
    public void configureHeader(Component c, int idx) {
        if (PositionsView.guardState != 0) {
            JLabel label = (JLabel) c;
            label.setHorizontalAlignment(SwingConstants.LEFT);
            label.setOpaque(true);
            label.setText(style.getLabel());
            applyColors(label);
            label.setBorder(BrightnessUtil.HEADER_BORDER);
            return;
        }
        // At guardState 0, only JLabel headers are styled; other components are left as they are.
        if (!(c instanceof JLabel)) {
            return;
        }
        JLabel label = (JLabel) c;
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setOpaque(true);
        label.setText(style.getLabel());
        applyColors(label);
        label.setBorder(BrightnessUtil.HEADER_BORDER);
    }
}
