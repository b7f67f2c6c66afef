/*
 * Event value that SelectorTreeModel.fire passes to each SelectionListener; its three fields are
 * set only in the constructors.
 */
package scanner.sidecar.vehicle.fields.selector;

/**
 * Change notification: the affected item, an optional source node and the change type.
 * SelectorTreeModel sends a null item for FILTER events.
 */
public class SelectorChangeEvent {
    private final ListSelectorModelItem node;
    private SelectableTreeNode source;
    private final ListSelectorModelChangeEvent.Type type;

    public ListSelectorModelItem getNode() {
        return node;
    }

    public ListSelectorModelChangeEvent.Type getType() {
        return type;
    }

    public SelectableTreeNode getSource() {
        return source;
    }

    public SelectorChangeEvent(ListSelectorModelItem nodeItem, SelectableTreeNode source, ListSelectorModelChangeEvent.Type changeType) {
        this.node = nodeItem;
        this.source = source;
        this.type = changeType;
    }

    /**
     * The two-argument form leaves source null.
     */
    public SelectorChangeEvent(ListSelectorModelItem nodeItem, ListSelectorModelChangeEvent.Type changeType) {
        this(nodeItem, null, changeType);
    }

    /**
     * Returns true when the type equals any of the given types, and false when called with no
     * arguments; for a GROUP_COLLAPSE event, isOneOf(GROUP_EXPAND, GROUP_COLLAPSE) matches on the
     * second pass. A non-zero FieldSelectorPanel.initCount ends the loop with false.
     */
    public boolean isOneOf(ListSelectorModelChangeEvent.Type... acceptedChangeTypes) {
        for (ListSelectorModelChangeEvent.Type acceptedChangeType : acceptedChangeTypes) {
            if (FieldSelectorPanel.initCount != 0)
                break;
            if (type == acceptedChangeType)
                return true;
        }
        return false;
    }

}
