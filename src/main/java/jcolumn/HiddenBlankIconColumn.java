/*
 * Decorator that marks hidden rows with the HIDDEN icon and label. decorate returns null, and
 * getText blanks the text when the renderer has custom fields.
 */
package jcolumn;

import javax.swing.Icon;

import jclient.ClientContext;

final class HiddenBlankIconColumn extends ColumnDecorator {
    private HiddenBlankIconColumn() {
        super(null);
    }

    @Override
    protected boolean appliesTo(Row row, CellRenderer renderer) {
        // When Column.flowFlag is zero, it applies only to client contexts whose isHidden(true) is
        // true and whose column is visible according to isColumnVisible. Rows that are not client
        // contexts never qualify.
        int result = Column.flowFlag;
        boolean on = row instanceof ClientContext;
        if (result == 0)
            on = on ? ((ClientContext) row).isHidden(true) : false;
        boolean visible = on;
        if (result == 0) {
            if (!visible)
                return false;
            visible = isColumnVisible(row);
        }
        if (result != 0)
            return visible;
        if (visible)
            return true;
        return false;
    }

    @Override
    protected Icon getIcon(Row row, CellRenderer renderer) {
        return trader.common.ActionKeys.HIDDEN.icon();
    }

    @Override
    protected String getLabelText(Layout layout, Row row) {
        // The label uses the same visibility check as appliesTo, so it is null when the column is
        // not visible.
        return (isColumnVisible(row)
                ? trader.common.tag.TimeTagLabels.HIDDEN.text() : null);
    }

    @Override
    public String decorate(String text, Layout layout, Row row,
                           CellRenderer renderer) {
        return null;
    }

    @Override
    protected String getText(Layout layout, Row row, CellRenderer renderer) {
        // An empty string, not null, so the cell shows nothing instead of falling back to other
        // text.
        return (renderer.hasCustomFields() ? ""
                : super.getText(layout, row, renderer));
    }

    HiddenBlankIconColumn(IconDecoratorAccess access) {
        this();
    }
}
