package feature.diagnostics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The levels of a tree table and the tree built from them: each child of the data becomes a
 * node, and below it go the children that the next levels find for it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class TreeTableModel<P, T> {

    /** Panel. */
    final TreeTablePanel panel;
    /** The top level. */
    private final TableRendererHelper$INode<P, T> node;
    /** The loaded data, when the top level also shows it as a row; else null. */
    private T rootNode;
    /** The tree last built; null while none is built or its sizes are stale. */
    private Object cache;

    TreeTableModel(final TreeTablePanel panel, final TableRendererHelper$INode<P, T> node) {
        this.panel = panel;
        this.node = node;
    }

    String getColumnName(final int column) {
        return node.getColumnNames()[column];
    }

    /**
     * Builds the tree of the data below the root.
     *
     * @param root root node.
     * @param data the root data object.
     */
    void populate(final TreeTableNode root, final P data) {
        cache = null;
        rootNode = node.accepts(data) ? (T) data : null;
        addLevel(root, node, data);
        cache = root;
    }

    private void addLevel(final TreeTableNode parent, final TableRendererHelper$INode level, final Object data) {
        final List<Object> children = new ArrayList<Object>(level.getChildren(data));
        Collections.sort(children, level);
        for (final Object child : children) {
            final TreeTableNode childNode = new TreeTableNode(panel, parent, child, level);
            parent.addChild(childNode);
            for (final TableRendererHelper$INode next : level.getChildNodes()) {
                addLevel(childNode, next, child);
            }
        }
    }

    static TableRendererHelper$INode getNode(final TreeTableModel model) {
        return model.node;
    }

    static Object getRootNode(final TreeTableModel model) {
        return model.rootNode;
    }

    static Object getCache(final TreeTableModel model) {
        return model.cache;
    }

    static void setCache(final TreeTableModel model, final Object cache) {
        model.cache = cache;
    }
}
