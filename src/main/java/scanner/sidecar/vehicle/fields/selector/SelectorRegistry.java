/*
 * Maps each model item to the ItemPanel row that draws it, so rows can be found by item. Lookups
 * walk the item tree through getParent and getChildren. findWithParent returns a row and its
 * parent's row, findWithAncestors returns a row, its registered ancestors and all its descendants,
 * and collectDescendants returns the children's rows. The keys rely on the items' equals and
 * hashCode, and register replaces any earlier row for an equal item.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorRegistry {
    private Map<ListSelectorModelItem, ItemPanel> nodeRows = new HashMap<>();

    public void register(ListSelectorModelItem node, ItemPanel panel) {
        nodeRows.put(node, panel);
    }

    public void clear() {
        nodeRows.clear();
    }

    public List<ItemPanel> getAll() {
        // Returns a copy, so callers can change the list without touching the map; the order is
        // the HashMap's and is unspecified.
        return new ArrayList<>(nodeRows.values());
    }

    public List<ItemPanel> findWithParent(ListSelectorModelItem node) {
        List<ItemPanel> rows = new ArrayList<>();
        // Items without a row are skipped rather than treated as an error.
        ItemPanel self = get(node);
        if (self != null)
            rows.add(self);
        if (node.getParent() != null) {
            ItemPanel parent = get(node.getParent());
            if (parent != null) {
                boolean parentHasChildren = node.getParent().hasChildren();
                // The parent row is added only when the parent reports children and
                // FieldSelectorPanel.initCount is zero.
                if (FieldSelectorPanel.initCount == 0 && parentHasChildren)
                    rows.add(parent);
            }
        }
        return rows;
    }

    /**
     * Result order is the group's own row, then ancestor rows nearest first, then descendants
     * depth-first; for group B under root A with child c, that gives [B, A, c]. If the group has
     * no row, ancestors are skipped but descendants are still collected.
     */
    public List<ItemPanel> findWithAncestors(ListSelectorModelItem group) {
        List<ItemPanel> result = new ArrayList<>();

        ItemPanel self = get(group);
        if (FieldSelectorPanel.initCount == 0) {
            if (self != null) {
                result.add(self);

                ListSelectorModelItem current = group.getParent();
                while (current != null) {
                    ItemPanel p = get(current);
                    if (FieldSelectorPanel.initCount != 0)
                        return result;
                    if (FieldSelectorPanel.initCount == 0) {
                        if (p != null) {
                            result.add(p);
                        }
                        // The walk keeps climbing past ancestors that have no row, so a gap in the
                        // chain does not end it.
                        current = current.getParent();
                    }
                }
            }

            result.addAll(collectDescendants(group, true));
        }

        return result;
    }

    /**
     * Works depth-first in pre-order, so each child's row comes before its own descendants; with
     * includeItems false, only direct children are listed.
     */
    public List<ItemPanel> collectDescendants(ListSelectorModelItem group, boolean includeItems) {
        List<ItemPanel> lst = new ArrayList<>();
        for (ListSelectorModelItem item : group.getChildren()) {
            ItemPanel p = get(item);
            if (p != null)
                lst.add(p);
            if (FieldSelectorPanel.initCount == 0 && includeItems) {
                boolean hasChildren = item.hasChildren();
                if (FieldSelectorPanel.initCount != 0)
                    continue;
                if (hasChildren) {
                    lst.addAll(collectDescendants(item, includeItems));
                }
            }
            if (FieldSelectorPanel.initCount != 0)
                break;
        }
        return lst;
    }

    public ItemPanel get(ListSelectorModelItem node) {
        return nodeRows.get(node);
    }

    public void unregister(List<ItemPanel> itemPanels) {
        for (ItemPanel item : itemPanels) {
            // Removes by the row's item, so whatever row is now mapped to that item goes too, even
            // if it is a different one.
            nodeRows.remove(item.getItem());
            if (FieldSelectorPanel.initCount != 0) {
                break;
            }
        }
    }

    /** The row of the item, as {@link #get}. */
    public ItemPanel getPanel(ListSelectorModelItem node) {
        return get(node);
    }

    /**
     * Brings the given rows up to date: a row that has left its container is dropped, and any
     * other row is registered again under its item.
     */
    public void update(List<ItemPanel> itemPanels) {
        for (ItemPanel panel : itemPanels) {
            if (panel.getParent() == null) {
                // The two-argument remove drops the entry only if it still maps to this panel, so
                // a newer row registered for the same item survives.
                nodeRows.remove(panel.getItem(), panel);
            } else {
                nodeRows.put(panel.getItem(), panel);
            }
        }
    }
}
