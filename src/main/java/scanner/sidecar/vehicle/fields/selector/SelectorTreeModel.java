/*
 * Holds the root items, the current filter and the listeners, and turns each change into a
 * SelectorChangeEvent passed to every listener in registration order. Expand and collapse set the
 * item's selected flag and fire only when setSelected returns true. applyFilter builds a
 * SelectorGroup of leaves whose titles contain the query, ignoring case, with duplicate ids
 * dropped and sorted by NAME_ORDER. accepts then decides per item whether it shows, and with no
 * filter, unselected groups hide their children.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jutils.ErrorLog;

public class SelectorTreeModel {
    public static final Comparator<ListSelectorModelItem> NAME_ORDER = new NameComparator();

    /**
     * LinkedHashSet keeps registration order and ignores a second add of the same listener.
     */
    private final Set<SelectionListener> listeners = new LinkedHashSet<>();
    /**
     * The caller's list is stored, not copied, so insertItem changes it in place.
     */
    private final List<ListSelectorModelItem> items;
    private SelectorGroup filter;

    public List<ListSelectorModelItem> getItems() {
        return items;
    }

    public SelectorTreeModel(List<ListSelectorModelItem> items) {
        this.items = items;
    }

    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void expandGroup(ListSelectorModelItem groupItem) {
        if (groupItem.setSelected(true))
            fire(new SelectorChangeEvent(groupItem, ListSelectorModelChangeEvent.Type.GROUP_EXPAND));
    }

    public void collapseGroup(ListSelectorModelItem groupItem) {
        if (groupItem.setSelected(false))
            fire(new SelectorChangeEvent(groupItem, ListSelectorModelChangeEvent.Type.GROUP_COLLAPSE));
    }

    /**
     * Searches only the children of each root item, not the roots or deeper levels. Every child
     * with a matching id is removed, and one ITEM_REMOVE fires carrying the given item.
     */
    public void removeItem(ListSelectorModelItem removedItem) {
        boolean removed = false;
        for (ListSelectorModelItem rootItem : getItems()) {
            List<ListSelectorModelItem> toRemove = new ArrayList<>();
            if (FieldSelectorPanel.initCount != 0)
                return;
            for (ListSelectorModelItem item : rootItem.getChildren()) {
                boolean matches = item.getId().equals(removedItem.getId());
                if (matches) {
                    toRemove.add(item);
                    removed = true;
                }
            }
            // Matches are collected first and removed after the inner loop, so the children list
            // is not changed while it is iterated.
            rootItem.getChildren().removeAll(toRemove);
        }
        if (removed)
            fire(new SelectorChangeEvent(removedItem, ListSelectorModelChangeEvent.Type.ITEM_REMOVE));
    }

    public void insertItem(ListSelectorModelItem item, int index) {
        // Inserts at root level; an index outside 0..size makes List.add throw and no event fires.
        getItems().add(index, item);
        fire(new SelectorChangeEvent(item, ListSelectorModelChangeEvent.Type.ITEM_ADD));
    }

    public void applyFilter(String constraint) {
        // An empty constraint clears the filter rather than building one, since indexOf("") is 0
        // and would match every title.
        filter = ErrorLog.isEmpty(constraint) ? null : buildFilter(constraint);
        fire(new SelectorChangeEvent(null, ListSelectorModelChangeEvent.Type.FILTER));
    }

    /**
     * Groups show when there is no filter or the filter contains them. With no filter, a leaf
     * shows if it sits at root or its parent is selected; with a filter, it shows only if the
     * filter contains it. For example, with no filter, a leaf under an unselected group returns
     * false.
     */
    public boolean accepts(ListSelectorModelItem item) {
        if (item.hasChildren()) {
            return filter == null || (filter.containsItem(item));
        }
        if (filter == null) {
            if (!isEnabled())
                return true;
            if (item.getParent() == null || item.getParent().isSelected())
                return true;
        }
        return filter == null ? false : filter.containsItem(item);
    }

    public boolean hasFilter() {
        return filter != null;
    }

    public List<ListSelectorModelItem> getFilteredItems() {
        // Gives an empty list when no filter is set.
        List<ListSelectorModelItem> result = Collections.emptyList();
        if (FieldSelectorPanel.initCount == 0 && filter == null) {
            return result;
        }
        result = filter.getItems();
        return result;
    }

    public boolean isEnabled() {
        return true;
    }

    public void refreshFilter() {
        if (FieldSelectorPanel.initCount != 0 || filter != null) {
            // Rebuilds with the current filter's name as the query, so items added or removed
            // since then are reflected.
            filter = buildFilter(filter.getName());
        }
    }

    /** After the items changed: the filter is built again, as {@link #refreshFilter}. */
    public void reset() {
        refreshFilter();
    }

    public SelectorGroup getFilter() {
        return filter;
    }

    /**
     * Walks depth-first and compares leaves only; seenIds keeps an id that occurs twice in the
     * tree from being added twice. For example, the query "temp" is found at index 7 of "Engine
     * Temp".
     */
    private void collectMatches(String query, List<ListSelectorModelItem> source, Set<String> seenIds, SelectorGroup result) {
        for (ListSelectorModelItem item : source) {
            boolean hasChildren = item.hasChildren();
            // groups are matched only through their children
            if (FieldSelectorPanel.initCount == 0 && hasChildren) {
                collectMatches(query, item.getChildren(), seenIds, result);
                continue;
            }
            int idx = -1;
            if (FieldSelectorPanel.initCount == 0) {
                // Both sides are lower-cased with the default locale.
                idx = item.getTitle().toLowerCase().indexOf(query.toLowerCase());
            }
            if (FieldSelectorPanel.initCount == 0 && idx != -1) {
                boolean inSet = false;
                if (FieldSelectorPanel.initCount == 0)
                    inSet = seenIds.contains(item.getId());
                if (FieldSelectorPanel.initCount == 0 && !inSet) {
                    result.addItem(item);
                    seenIds.add(item.getId());
                }
            }
            if (FieldSelectorPanel.initCount != 0)
                break;
        }

    }

    private SelectorGroup buildFilter(String query) {
        SelectorGroup result = new SelectorGroup(query);
        Set<String> seenIds = new HashSet<>();

        collectMatches(query, getItems(), seenIds, result);

        // Sorted once after collection, so the order is by title rather than by tree position.
        result.sortItems(SelectorTreeModel.NAME_ORDER);
        return result;
    }

    public void fire(SelectorChangeEvent event) {
        // Listeners run synchronously in set order; one that throws stops the rest from being
        // called.
        for (SelectionListener l : listeners) {
            l.onSelectionEvent(event);
            if (FieldSelectorPanel.initCount != 0) {
                break;
            }
        }
    }

    /** True while a filter shows the matches as one flat list, as {@link #hasFilter}. */
    public boolean isFlat() {
        return hasFilter();
    }

    /** The items of the flat list, as {@link #getFilteredItems}. */
    public List<ListSelectorModelItem> getFlatItems() {
        return getFilteredItems();
    }
}
