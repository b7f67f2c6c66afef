package feature.diagnostics;

import javax.swing.tree.TreeNode;

/**
 * A node of a tree table: a text, or a row of data shown with the values of its level's
 * columns.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class TreeTableNode extends ChildrenNode<TreeTableNode> {

    /** Panel. */
    final TreeTablePanel panel;
    /** The text or the row. */
    private final Object value;
    /** The level of the row; null for a text. */
    private final TableRendererHelper$INode level;

    TreeTableNode(final TreeTablePanel panel, final TreeNode parent, final Object value) {
        this(panel, parent, value, null);
    }

    TreeTableNode(final TreeTablePanel panel, final TreeNode parent, final Object value, final TableRendererHelper$INode level) {
        super(parent);
        this.panel = panel;
        this.value = value;
        this.level = level;
    }

    /** A row reads "value1 | value2 | ...", one value per column of its level. */
    @Override
    public String toString() {
        if (level == null) {
            return String.valueOf(value);
        }
        final StringBuilder text = new StringBuilder();
        for (int column = 0; column < level.getColumnNames().length; column++) {
            if (column > 0) {
                text.append(" | ");
            }
            text.append(level.getValueAt(value, column));
        }
        return text.toString();
    }
}
