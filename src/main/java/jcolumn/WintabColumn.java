/*
 * Column set with a compact layout and themed header colours. Its wrapped layout wraps both rows
 * and headers. It is sortable and highlighted, rows cannot be selected, and it uses the default
 * color schema style.
 */
package jcolumn;

import veldaren.wintab.WintabColorSchemaStyle;

final class WintabColumn extends ColumnSet {

    WintabColumn(String name,
                 int[] ids,
                 int[] widths) {
        super(name, ids, widths);
    }

    @Override
    public Layout createLayout() {
        Layout _result = super.createLayout();
        // Compact mode is switched on before the header colours, and only the header takes the
        // theme colours here.
        _result.setCompact(true);
        _result.setHeaderBackground(veldaren.plaf.ThemeColors.BACKGROUND);
        _result.setHeaderForeground(veldaren.plaf.ThemeColors.FOREGROUND);
        return _result;
    }

    @Override
    public Layout createWrappedLayout() {
        Layout _result = super.createWrappedLayout();
        // Wrapping applies to both rows and headers, on top of the parent's wrapped layout.
        _result.setWrapRows(true);
        _result.setWrapHeader(true);
        return _result;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isSortable() {
        return true;
    }


    @Override
    public boolean isHighlighted() {
        return true;
    }

    @Override
    public WintabColorSchemaStyle getColorStyle() {
        return WintabColorSchemaStyle.DEFAULT;
    }
}
