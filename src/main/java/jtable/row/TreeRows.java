/*
 * Keeps rows in a tree under a root node and shows them as a flat list of the rows in display
 * order. Tree changes mark the flat list dirty; reads such as size, get, indexOf, iterator and
 * toList call rebuildIfDirty, which flattens the tree again, but only on the event dispatch
 * thread, and drops the root's entry. Off that thread, reads see the last list that was built.
 * rowsByKey maps keys to rows for findRow, which removes entries whose row has left the tree.
 */
package jtable.row;

import feature.activitymonitor.ui.RowCollection;
import feature.activitymonitor.ui.RowView;
import feature.partitions.ui.PartitionRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.PlainRow;

import jcolumn.sort.SortSpec;

import jtable.basic.RowList;
import jtable.basic.RowSequence;

import jutils.ErrorLog;

/**
 * Flat, table-style view of a tree of rows. The flat list is rebuilt lazily after the tree changes.
 */
public class TreeRows extends RowList<ClientContext> implements RowCollection, RowHierarchy, RowTreeModel {
    /**
     * Root node. Its own entry heads every flattening and is removed, so top-level rows are its
     * children.
     */
    private final MapRowNode tree;
    /**
     * Flat list of the rows in display order; it matches the tree only while dirtyState is NONE.
     */
    final RowList<ClientContext> rows;
    /**
     * Only compared with NONE; this class never tells the other values apart.
     */
    private DirtyState dirtyState;

    /** How the flat list differs from the tree. */
    enum DirtyState {
        NONE, ADD_ROW, REMOVE_ROW, EXPAND, SORT
    }
    /**
     * Read by findRow and emptied by clear; rowsByKeyOf hands out this same map.
     */
    final Map<String,TreeRow> rowsByKey;

    public TreeRows() {
        this.rows = new RowList<ClientContext>();
        this.dirtyState = DirtyState.NONE;
        this.rowsByKey = new HashMap<>();
        this.tree = new MapRowNode(this);
        tree.setExpanded(true);
    }

    @Override
    public ClientContext findRow( String key) {
        final TreeRow row = rowsByKey.get(key);
        if (row != null) {
            final RowNode node = row.getNode();
            // A row with no node, or whose node has no parent, has left the tree, so its key is
            // dropped and the row is reported as absent.
            if (node == null || node.getParent() == null) {
                ErrorLog.warn( "row had no node or parent " + row.getClass());
                rowsByKey.remove(key);
                return null;
            }
        }
        // null for an unknown key; the cast needs each TreeRow in the map to also be a
        // ClientContext.
        return (ClientContext) row;
    }
    
    @Override
    public Collection<ClientContext> select(RowFilter rowFilter) {
        return tree.collectMatching(rowFilter);
    }

    /** The count of rows as displayed. */
    @Override
    public int size() {
        // Off the event dispatch thread a dirty list is not rebuilt, so this can be the last built
        // count.
        rebuildIfDirty(9);
        return rows.size();
    }

    @Override
    public int rowCount() {
        // Unlike size, this reads the flat list without rebuilding it.
        return rows.size();
    }

    public int appendRow( final ClientContext row) {
        // The display end is where insertRow adds a top-level row.
        return insertRow(size(), row);
    }

    @Override
    public int insertRow( final int index, final ClientContext row) {
        // At the display end the row becomes the root's last child; a clean list gets it appended
        // too, so both stay in step without a rebuild.
        if (index == size()) {
            tree.addChild(row);
            if (dirtyState == DirtyState.NONE) {
                rows.add(row);
                return index;
            }
        }
        else if (index >= size()) {
            // An index past the end adds nothing, yet it is still returned.
            ErrorLog.warn( "Error: row was not added");
            return index;
        }
        else {
            // index + 1 skips the root's entry, which comes first in the flattened order.
            tree.insertRowAt(index + 1, row, new int[] { 0 });
        }
        // Clean list: insert at the same display index. Dirty list: the next rebuild takes the row
        // from the tree.
        if (dirtyState == DirtyState.NONE) {
            rows.add(index, row);
        }
        return index;
    }

    /** Adds the row at the top level, after the rows there. */
    public int addRow(ClientContext row) {
        return appendRow(row);
    }

    /** Adds the row under the parent row, after its children. */
    public void addSubRow(ClientContext parentRow, ClientContext row) {
        addChild(parentRow, row);
    }

    public void addChild( ClientContext parentRow, ClientContext row) {
        // -1 adds the row after the parent's existing children.
        insertChild( parentRow, row, -1);
    }

    @Override
    public void insertChild( ClientContext parentRow, ClientContext row, int childIndex) {
        // parentRow must have a node; row is wrapped in a new RowNode.
        final RowNode parentNode = parentRow.getNode();
        if (childIndex < 0) {
            parentNode.addChildNode( new RowNode( row));
        }
        else {
            parentNode.addChildNodeAt( childIndex, new RowNode( row));
        }
        // A collapsed parent does not show its children, so the flat list stays as it is.
        if (parentNode.isExpanded()) {
            dirtyState = DirtyState.ADD_ROW;
        }
    }

    @Override
    public void clear() {
        // Tree, flat list and key map are emptied together, so the list is clean again.
        tree.clearChildren();
        rows.clear();
        rowsByKey.clear();
        dirtyState = DirtyState.NONE;
    }

    @Override
    public boolean contains(Object row) {
        boolean rc = row instanceof ClientContext;
        // Checked against the tree through containsIdentity, not against the displayed list;
        // anything other than a ClientContext is false.
        rc = rc && tree.containsIdentity( (ClientContext) row);
        return rc;
    }

    @Override
    public ClientContext get(int index) {
        rebuildIfDirty(1);
        return rows.get(index);
    }

    @Override
    public int indexOf( Object row) {
        rebuildIfDirty(2);
        return rows.indexOf(row);
    }

    public int indexInParent(ClientContext row) {
        // The path runs from the root to the row. Example: root, A expanded, B collapsed, then the
        // row: the walk stops at B and returns B's display index. With every node expanded it is
        // the row's own index; an empty path gives -1.
        final NodeList nodes = row.getNode().pathToRoot();

        RowNode lastUsableNode = null;
        for (RowNode node : nodes) {
            lastUsableNode = node;
            boolean isExpanded = node.isExpanded();
            if (!isExpanded) {
                break;
            }
        }

        return lastUsableNode != null ? indexOf( lastUsableNode.getIdentity() ) : -1;
    }

    @Override
    public Iterator<ClientContext> iterator() {
        rebuildIfDirty(3);
        return new RowIterator(this);
    }

    @Override
    public List<ClientContext> toList() {
        rebuildIfDirty(4);
        // Read-only view over rows itself, so it reflects later rebuilds.
        return Collections.unmodifiableList(rows);
    }

    public List<ClientContext> flattenRows() {
        final List<ClientContext> rows = new ArrayList<ClientContext>();
        // Same flattening as rebuildIfDirty, but into a new list; rows and dirtyState are left as
        // they are, on any thread.
        tree.flatten(rows);
        rows.remove( 0);
        return rows;
    }

    @Override
    public ClientContext remove(int index) {
        // Resolves the display index, rebuilding if dirty, then removes the row by object.
        final ClientContext row = get(index);
        if (row != null) {
            this.remove( row);
        }
        return row;
    }

    @Override
    public boolean remove( Object value) {
        // value must be a ClientContext, or the cast throws. A row with no node or no parent is
        // not in the tree, so the result is false; otherwise the list is marked dirty even when
        // the parent was collapsed.
        final RowNode node = ((ClientContext) value).getNode();
        if (node == null) { return false; }
        RowNode parent = node.getParent();
        if (parent == null) { return false; }
        parent = node.getParent();
        parent.removeChildNode(node);
        dirtyState = DirtyState.REMOVE_ROW;
        return true;
    }

    public boolean hasChildren( PartitionRow row) {
        RowNode node = row.getRowHandle();
        // A row without a node has no children.
        if (node == null) { return false; }
        return row.getRowHandle().hasChildren();
    }

    public boolean hasChildren( ClientContext row) {
        RowNode node = row.getNode();
        if (node == null) { return false; }
        return row.getNode().hasChildren();
    }

    /** A row can be expanded when it has children. */
    @Override
    public boolean canExpand(ClientContext row) {
        return hasChildren(row);
    }

    /** The group row of a row: its parent. */
    @Override
    public ClientContext groupOf(ClientContext row) {
        return parentOf(row);
    }

    public boolean isExpanded( ClientContext row) {
        // The row must have a node, or this throws NullPointerException.
        return row.getNode().isExpanded();
    }

    public boolean isExpanded( PartitionRow row) {
        return row.getRowHandle().isExpanded();
    }

    @Override
    public void setExpanded(ClientContext row, boolean expanded) {
        final RowNode node = row.getNode();
        // An unchanged state sets no dirty flag, which avoids a rebuild.
        if (expanded == node.isExpanded()) {
            return;
        }
        node.setExpanded(expanded);
        dirtyState = DirtyState.EXPAND;
    }

    /** Shows or hides the rows below the row, as {@link #setExpanded(ClientContext, boolean)}. */
    public void select(ClientContext row, boolean expanded) {
        setExpanded(row, expanded);
    }

    /** The row whose children a view holds; null for a view that is not of a row's children. */
    public static ClientContext ownerOf(RowView view) {
        return view instanceof NodeCollectionView ? ((NodeCollectionView) view).node.getIdentity() : null;
    }

    public NodeList getRootNodes() {
        return tree.getChildren();
    }

    public static RowSequence<ClientContext> childrenOf( ClientContext row) {
        // A row outside any tree gets a new empty list; otherwise it gets its node's identity
        // view.
        RowNode node = row.getNode();
        if (node == null) {
            return new RowList<ClientContext>();
        }
        return node.identityView();
    }

    /** Rebuilds the flat row list from the tree, only on the event dispatch thread. */
    public void rebuildIfDirty(int loc) {
        // On another thread the list stays dirty until a later call on the event dispatch thread.
        // It is cleared before flattening, and index 0, the root's entry, is removed after.
        if (dirtyState != DirtyState.NONE) {
            if ( SwingUtilities.isEventDispatchThread()) {
                rows.clear();
                tree.flatten(rows);
                rows.remove( 0);
                dirtyState = DirtyState.NONE;
            }
        }
    }

    @Override
    public ClientContext getParent( ClientContext row) {
        // null when the row has no node or its node has no parent; otherwise the parent node's
        // identity.
        RowNode node = row.getNode();
        if (node == null) { return null; }
        node = row.getNode().getParent();
        if (node == null) { return null; }
        node = row.getNode().getParent();
        return node.getIdentity();
    }

    @Override
    public ClientContext parentOf(ClientContext row) {
        return getParent(row);
    }

    /** Builds the tree lines ('|', 'L', ' ') and the expand marker ('+' or '-') shown before a row. */
    public String buildLinePrefix( ClientContext row) {

        StringBuilder buffer = new StringBuilder();
        final NodeList pathToRoot = row.getNode().pathToRoot();
        final int rootLevel = 1;
        // The path must hold at least the root and the row itself, otherwise the result is null.
        if (!(pathToRoot.size() >= rootLevel + 1) ) {
            ErrorLog.warn( "error " + pathToRoot.size());
            return null;
        }
        int stopAt = pathToRoot.size() - rootLevel;
        final RowNode leaf = pathToRoot.get( stopAt);
        // The root and the row are skipped; each ancestor between them that is not a PlainRow adds
        // one character.
        for (int ix =rootLevel; ix < stopAt; ix++) {
            RowNode node = pathToRoot.get(ix);
            boolean isTT = node.getIdentity() instanceof PlainRow;
            if (!isTT) {
                // Only the row's own parent lists it as a child. Example: for a path root, A, B,
                // row, where A's children are B then X and B's children are Y then row: A gives
                // '|' because B is not its last child, and B gives 'L' because the row is its
                // last, so the result is "|L". A top-level row gets no tree lines.
                int leafIndex = node.indexOfChild(leaf);
                if (leafIndex == -1) {
                    if (ix == stopAt -1) {
                        ErrorLog.warn( "Error");
                    }
                    else if (node.indexOfChild(pathToRoot.get(ix + 1)) == node.getChildren().size() - 1) {
                        buffer.append( ' ');
                    }
                    else {
                        buffer.append( '|');
                    }
                }
                else {
                    if (leafIndex == node.getChildren().size() - 1) {
                        buffer.append( 'L');
                    }
                    else {
                        buffer.append( '|');
                    }
                }
            }
        }
        
        // A row with children that is not a PlainRow ends with '-' when expanded and '+' when
        // collapsed.
        if (leaf.getChildren().size() > 0) {
            if ( !(row instanceof PlainRow)) {
                buffer.append( leaf.isExpanded() ? '-' : '+');
            }
        }
        return buffer.toString();
    }

    public TreeRows sort( SortSpec sortSpec, Comparator sortDirection) {
        // The flat list picks up the new order at the next rebuild; this is returned so calls can
        // be chained.
        tree.sortChildren(sortSpec, sortDirection);
        dirtyState = DirtyState.SORT;
        return this;
    } 

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        // Text of the tree itself; rowsAsString gives the flat list.
        tree.dump(buffer, -1);
        return buffer.toString();
    }
    
    /** The rows of the whole tree, children of collapsed rows included. */
    public List<ClientContext> getFlatRows() {
        return flattenRows();
    }

    static Map<String, TreeRow> rowsByKeyOf(TreeRows owner) {
        // The live map itself, so entries added through it are what findRow sees.
        return owner.rowsByKey;
    }

    public String rowsAsString() {
        rebuildIfDirty(11);
        return rows.toString();
    }

    public static boolean belongsToTree(ClientContext row) {
        // True only when the row's model holds a TreeRows as its row collection.
        RowModel model = row.getModel();
        if (model == null) {
            return false;
        }
        return row.getModel().getRowCollection() instanceof TreeRows;
    }

    public static boolean isRowAttached(ClientContext row) {
        // Counts as attached when its model is tree-backed or the row reports itself attached.
        return belongsToTree(row) || row.isAttached();
    }
    @Override
    public int appendRowObject(Object rowObj) {
        // rowObj must be a ClientContext, or the cast throws.
        return appendRow((ClientContext) rowObj);
    }

}
