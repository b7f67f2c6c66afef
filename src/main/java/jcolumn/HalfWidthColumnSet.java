/*
 * Compact column style without headers. Its layout is the base layout with every column's width
 * halved.
 */
package jcolumn;

final class HalfWidthColumnSet extends BaseColumnStyle {
    @Override
    public boolean isCompactLayout() {
        return true;
    }

    @Override
    public boolean showsHeaders() {
        return false;
    }

    @Override
    public Layout createLayout() {
        int result = Column.flowFlag;
        Layout layout = super.createLayout();
        // Walks an array copy of the columns while changing each column's width.
        Column[] columns = layout.getColumns().toArray(new Column[0]);
        for (int i = 0; i < columns.length; i++) {
            Column column = columns[i];
            // The cast truncates, so a width of 75 becomes 37.
            int halfWidth = (int) (column.getWidth() * 0.5);
            column.setWidth(halfWidth);
            // When Column.flowFlag is nonzero, only the first column is halved.
            if (result != 0)
                break;
        }
        return layout;
    }

    HalfWidthColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
