/*
 * Column set that renders cell text in upper case, except in the column with id 99 and for empty
 * text. Its layout takes theme colours, the context's table font and fixed widths for seven column
 * ids. The optional extra column is inserted only when column settings enable it. The set is
 * sortable and right-aligned but neither editable nor resizable.
 */
package jcolumn;

import javax.swing.JComponent;

import jutils.ErrorLog;

public class UpperCaseColumn extends ColumnSet {

    private UpperCaseColumn(String name,
                            int[] ids,
                            int[] widths) {
        super(name, ids, widths);
    }

    /** Lets subclasses of this package reach the private constructor. */
    UpperCaseColumn(String name, int[] ids, int[] widths, ColumnStyleToken token) {
        // The token argument is not used; construction delegates straight to the private
        // three-argument constructor.
        this(name, ids, widths);
    }

    @Override
    public Layout createLayout() {
        // Theme colours and the font are applied before configureLayout, so the fixed widths are
        // set on an already styled layout.
        Layout _result = super.createLayout();
        _result.setBackground(veldaren.plaf.ThemeColors.BACKGROUND);
        _result.setForeground(veldaren.plaf.ThemeColors.FOREGROUND);
        _result.setGridColor(veldaren.plaf.ThemeColors.GRID);
        _result.setRowFont(context().fonts().tableFont());

        configureLayout(_result);

        return _result;
    }

    @Override
    public Layout createWrappedLayout() {
        Layout _result = super.createWrappedLayout();
        // Wrapped layouts wrap both row text and header text on top of the parent's wrapped
        // layout.
        _result.setWrapRows(true);
        _result.setWrapHeader(true);
        return _result;
    }

    @Override
    public String formatText(JComponent component, Column column) {
        String _result = column
                .getText(component);
        // Text is upper-cased only when the column id is not 99 and hasText finds text; for
        // example, "buy" in another column becomes "BUY".
        if (column.getId() != 99
                && ErrorLog.hasText(_result)) {
            _result = _result.toUpperCase();
        }
        return _result;
    }

    protected void configureLayout(Layout layout) {
        // Each lookup is null-checked, so ids missing from the layout are skipped and the
        // remaining widths are still applied.
        Column column = layout.getColumn(15);
        if (column != null) {
            column.setWidth(55);
        }
        column = layout.getColumn(99);
        if (column != null) {
            column.setWidth(116);
        }
        column = layout.getColumn(14);
        if (column != null) {
            column.setWidth(60);
        }
        column = layout.getColumn(43);
        if (column != null) {
            column.setWidth(60);
        }
        column = layout.getColumn(17);
        if (column != null) {
            column.setWidth(55);
        }
        column = layout.getColumn(7);
        if (column != null) {
            column.setWidth(67);
        }
        column = layout.getColumn(8);
        if (column != null) {
            column.setWidth(55);
        }
    }

    @Override
    public void resetColumns(Columns columns) {
        columns.clear();
    }

    @Override
    public void addColumns(Columns columns) {
        // Extra-column support is read from the context's settings on each call, so the insert
        // depends on the setting at that moment.
        if (context()
                .settings().columnSettings().isExtraEnabled()) {
            columns.insert(OptionalColumns.EXTRA);
        }
    }

    @Override
    public boolean isSortable() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isResizable() {
        return false;
    }

    @Override
    public boolean isRightAligned() {
        return true;
    }
}
