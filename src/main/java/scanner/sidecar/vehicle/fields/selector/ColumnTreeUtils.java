package scanner.sidecar.vehicle.fields.selector;

import feature.selector.FeatureSelector;
import feature.selector.SelectorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.SortableColumnKey;

import ji18n.Language;

/**
 * Utility class for column tree operations.
 */
public class ColumnTreeUtils {

    /**
     * Returns null when the application has no feature selector.
     */
    private static SelectorManager currentFilter() {
        FeatureSelector featureSelector;
        featureSelector=AppContext.instance().getFeatureSelector();
        return featureSelector==null ? null : AppContext.instance().getFeatureSelector().getSelectorManager();
    }

    private ColumnTreeUtils() {
        // Utility class
    }

    /**
     * Builds a tree model from available columns.
     *
     * @param columns All available columns
     * @return Tree model with the selectable columns grouped by key
     */
    public static SelectorTreeModel buildTree(Columns columns) {
        // The TreeMap yields groups in key order. A column with several keys appears under each of
        // them.
        Map<SortableColumnKey, List<Column>> columnsByKey = groupByKey(columns);
        List<ListSelectorModelItem> roots = new ArrayList<>();

for(Map.Entry<SortableColumnKey, List<Column>> entry:columnsByKey.entrySet()){
	            // The group keeps the raw label as its id and shows the localized label.
	            ListSelectorModelItem parent =
	                new ListSelectorModelItem(entry.getKey().label(),Language.localize(entry.getKey().label()));
            roots.add(parent);

            List<ListSelectorModelItem> children = new ArrayList<>();
for(Column column:entry.getValue()){
                // The child id is the column id as a string, and its title is the header text.
                children.add(
                    new ListSelectorModelItem(
                        parent,
                        String.valueOf(column.getId()),
                        column.getHeaderText()));
            }

            // Only children are sorted by title here; groups stay in key order.
            Collections.sort(children, new ColumnNameComparator());
            parent.setChildren(children);
        }

        return new SelectorTreeModel(roots);
    }

    /**
     * Calculates the depth of a node in the tree.
     *
     * @param item The node to measure
     * @return Depth level (0 for top-level, 1 for its children, etc.)
     */
    public static int depthOf(ListSelectorModelItem item) {
        // For example, a column item under a group has depth 1 and a group has depth 0.
        int depth = 0;
        ListSelectorModelItem current = item.getParent();
while(current != null) {
            depth++;
            current = current.getParent();
        }
        return depth;
    }

    /**
     * Gets node and all its descendants as a flat list.
     *
     * @param item The root node of the subtree
     * @return List containing the node and all its descendants
     */
    public static List<ListSelectorModelItem> selfAndDescendants(ListSelectorModelItem item) {
        List<ListSelectorModelItem> result = new ArrayList<>();
        // The item comes first, followed by its descendants in the order addAllDescendants gives.
        result.add(item);
        ColumnTreeUtils.addAllDescendants(result, item);
        return result;
    }

    /**
     * Gets all descendants of a node as a flat list.
     *
     * @param item The root node
     * @return List containing all descendants (not including item itself)
     */
    public static List<ListSelectorModelItem> descendants(ListSelectorModelItem item) {
        List<ListSelectorModelItem> result = new ArrayList<>();
        ColumnTreeUtils.addAllDescendants(result, item);
        return result;
    }

    /**
     * Gets all ancestors of a node from parent to root.
     *
     * @param item The node to find ancestors for
     * @return List of ancestors starting with immediate parent, ending with root
     */
    public static List<ListSelectorModelItem> ancestors(ListSelectorModelItem item) {
        List<ListSelectorModelItem> result = new ArrayList<>();
        ListSelectorModelItem current = item.getParent();
while(current != null) {
            result.add(current);
            current = current.getParent();
        }
        return result;
    }

    /**
     * Flattens visible selections from tree.
     *
     * @param root The tree model
     * @return List of all visibly selected items (fully selected groups show as single items)
     */
    public static List<ListSelectorModelItem> flattenVisible(SelectorTreeModel root) {
        List<ListSelectorModelItem> result = new ArrayList<>();
// A collapsed root contributes nothing, whatever the state of its children.
for(ListSelectorModelItem item:root.getItems()){
            collectSelected(result, item);
        }
        return result;
    }

    /**
     * Resets all nodes in the tree to the unexpanded state.
     *
     * @param root The tree model to reset
     */
    public static void resetAll(SelectorTreeModel root) {
for(ListSelectorModelItem item:root.getItems()){
            resetNode(item);
        }
    }

    /**
     * Checks if all descendants are selected.
     *
     * @param item The parent node to check
     * @return true if all descendants are in EXPANDED state
     */
    public static boolean isFullySelected(ListSelectorModelItem item) {
        // A leaf counts as fully selected. Every child must have a non-null state.
        for(ListSelectorModelItem child:item.getChildren()){
            if(!child.getValue().isExpanded()) {
                return false;
            }
            if(child.hasChildren() &&!isFullySelected(child)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that no descendant is selected.
     *
     * @param item The parent node to check
     * @return true if no descendant is in EXPANDED state
     */
    public static boolean isPartiallySelected(ListSelectorModelItem item) {
        boolean allComplete = true;
for(ListSelectorModelItem child:item.getChildren()){
            SelectableTreeNode childState = child.getValue();
            // A child with no state counts as not expanded.
            if(childState != null && child.getValue().isExpanded()) {
                return false;
            }
            if(child.hasChildren() &&!isPartiallySelected(child)) {
                return false;
            }
        }
        return allComplete;
    }

    /**
     * Checks if all descendants have the same state as this node.
     *
     * @param item The parent item to check
     * @return true if all descendants have same state as this node
     */
    public static boolean hasUniformState(ListSelectorModelItem item) {
        return allDescendantsHaveState(item, item.getValue());
    }

    /**
     * Checks if all descendants have the given state.
     *
     * @param item The root node
     * @param state The state to check for
     * @return true if all descendants match the state
     */
    public static boolean allDescendantsHaveState(ListSelectorModelItem item,SelectableTreeNode state){
        // Only descendants are compared, not the item itself, so a leaf always returns true.
        for(ListSelectorModelItem child:item.getChildren()){
            if(!child.getValue().equals(state)) {
                return false;
            }
            if(child.hasChildren() &&!allDescendantsHaveState(child,state)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all expanded children match their parent's state.
     *
     * @param item The parent item to check
     * @return true if every expanded child matches parent state recursively
     */
    public static boolean allChildrenMatchParent(ListSelectorModelItem item) {
        SelectableTreeNode parentState = item.getValue();
        for(ListSelectorModelItem child:item.getChildren()){
            // Children that are not expanded are skipped, together with their whole subtree.
            if(child.getValue().isExpanded()){
                if(!child.getValue().equals(parentState)) {
                    return false;
                }
                if(child.hasChildren() &&!allChildrenMatchParent(child)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects the states of all items in a list.
     *
     * @param items The items to collect states from
     * @return Map of item to its state
     */
    public static Map<ListSelectorModelItem, SelectableTreeNode> collectStates(List<ListSelectorModelItem> items) {
        Map<ListSelectorModelItem, SelectableTreeNode> result = new HashMap<>();
for(ListSelectorModelItem item:items){
            // For a duplicate item, only its first occurrence is recorded.
            if(!result.containsKey(item)) {
                result.put(item, item.getValue());
            }
        }
        return result;
    }

    /**
     * Sorts the tree recursively using the given comparator.
     *
     * @param root The tree model to sort
     * @param comparator The comparator to sort by
     */
    public static void sortTree(SelectorTreeModel root,Comparator<ListSelectorModelItem> comparator){
        // Sorts in place, level by level, so items never move to a different parent.
        sortRecursive(root.getItems(),comparator);
    }

    private static void sortRecursive(List<ListSelectorModelItem> items,Comparator<ListSelectorModelItem> comparator){
        Collections.sort(items, comparator);
for(ListSelectorModelItem item:items){
            if(item.hasChildren()) {
                sortRecursive(item.getChildren(), comparator);
            }
        }
    }

    private static void resetNode(ListSelectorModelItem item) {
        // Clears every node, leaves included; each node must have a non-null state.
        item.getValue().setExpanded(false);
for(ListSelectorModelItem child:item.getChildren()){
            resetNode(child);
        }
    }

    private static void collectSelected(List<ListSelectorModelItem> result, ListSelectorModelItem item) {
// A collapsed node hides its whole subtree, even when its descendants are expanded.
if(!item.getValue().isExpanded()){
            return;
        }

        if(!item.hasChildren()) {
            result.add(item);
            return;
        }

        // A fully selected group is reported as one item instead of its children.
        boolean allSelected = ColumnTreeUtils.isFullySelected(item);
        if(allSelected) {
            result.add(item);
            return;
        }
for(ListSelectorModelItem child:item.getChildren()){
            collectSelected(result, child);
        }
    }

    /**
     * Each node's children are added before the recursion goes deeper. For example, a root with
     * A(a1) and B(b1) yields A, B, a1, b1.
     */
    private static void addAllDescendants(List<ListSelectorModelItem> result, ListSelectorModelItem item) {
        result.addAll(item.getChildren());
for(ListSelectorModelItem child:item.getChildren()){
            ColumnTreeUtils.addAllDescendants(result, child);
        }
    }

    private static Map<SortableColumnKey, List<Column>> groupByKey(Columns columns) {
        // The TreeMap needs keys that compare with each other and returns them sorted.
        Map<SortableColumnKey, List<Column>> result = new TreeMap<>();

for(int i=0;i<columns.size();i++){
            Column column = columns.getColumn(i);
if(column.isRequired()||!ColumnTreeUtils.isAllowed(column)){
continue;
            }
for(SortableColumnKey key:column.getKeys()){
// A key gets its list the first time it is seen.
if(!result.containsKey(key)){
                    result.put(key, new ArrayList<Column>());
            }
                result.get(key).add(column);
            }
        }

        return result;
    }

    private static boolean isAllowed(Column column) {
        SelectorManager currentFilter;
        currentFilter=currentFilter();
        // Returns false when there is no selector manager.
        return null==currentFilter?false:ColumnTreeUtils.currentFilter().isColumnSelectable(column)?true:false;
    }
}
