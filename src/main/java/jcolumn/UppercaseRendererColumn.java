/*
 * Read-only upper-case column style drawn with a shared PositionFontRenderer. Its layout keeps the
 * base configuration and sets column id 3000 to 116 pixels when that column is present.
 */
package jcolumn;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import jcolumn.sort.SortTableRenderer;

final class UppercaseRendererColumn extends UpperCaseColumn {

    /**
     * One renderer instance serves every instance of this style.
     */
    private static final SortTableRenderer upperRenderer = new PositionFontRenderer();

    private UppercaseRendererColumn(String name, int[] frozenKeys, int[] moveableKeys) {
        super(name, frozenKeys, moveableKeys, null);
    }

    @Override
    public boolean isEditable(int row) {
        return false;
    }

    @Override
    public TableCellRenderer getRenderer() {
        return upperRenderer;
    }

    @Override
    protected void configureLayout(Layout l) {
        // The base configuration runs first, so the width set below overrides whatever it gave id
        // 3000.
        super.configureLayout(l);

        Column c = l.getColumn(3000);
        if (c == null) return;
        c.setWidth(116);
    }

    @Override
    public String formatText(JComponent component, Column column)
    {
        // Requires the base formatter to return non-null text; a null here would throw
        // NullPointerException.
        return super.formatText(component, column).toUpperCase();
    }

    // Lets code outside this class reach the private constructor.
    UppercaseRendererColumn(String name, int[] frozenKeys, int[] moveableKeys, ColumnStyleToken token) {
        this(name, frozenKeys, moveableKeys);
    }
}
