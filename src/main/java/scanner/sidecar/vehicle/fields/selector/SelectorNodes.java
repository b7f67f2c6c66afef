package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.List;

import feature.pb.ui.sidecar.WeightedSelectionModel;

/**
 * Walks the item tree of a selector whose items keep their selection, and any weights, in their
 * selection models.
 */
public final class SelectorNodes {

    private SelectorNodes() {
    }

    /**
     * Ties the selection model of each item to the one of its parent item, on the level that the
     * selector indents the item to.
     */
    public static void initialize(SelectorTreeModel model, SelectorModel style) {
        for (ListSelectorModelItem item : model.getItems()) {
            initialize(item, null, style);
        }
    }

    private static void initialize(ListSelectorModelItem item, SelectableTreeNode parent, SelectorModel style) {
        SelectableTreeNode state = item.getSelectionModel();
        if (state != null) {
            state.setParent(parent);
            state.setLevel(ColumnTreeUtils.depthOf(item) + style.getIndent(item));
        }
        for (ListSelectorModelItem child : item.getChildren()) {
            initialize(child, state, style);
        }
    }

    /** All the items below the item, at any depth. */
    public static List<ListSelectorModelItem> getDescendants(ListSelectorModelItem item) {
        return ColumnTreeUtils.descendants(item);
    }

    private static boolean isSelected(ListSelectorModelItem item) {
        return item.getSelectionModel() != null && item.getSelectionModel().isSelected();
    }

    /** True when one of the item's children is selected. */
    public static boolean hasSelectedChild(ListSelectorModelItem item) {
        for (ListSelectorModelItem child : item.getChildren()) {
            if (isSelected(child)) {
                return true;
            }
        }
        return false;
    }

    /** True when the item and every item below it are selected. */
    public static boolean isFullySelected(ListSelectorModelItem item) {
        if (!isSelected(item)) {
            return false;
        }
        for (ListSelectorModelItem child : item.getChildren()) {
            if (!isFullySelected(child)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every item below the item is selected and, for weighted items, carries the same
     * weights as the item: the item then stands for all of them.
     */
    public static boolean isUniform(ListSelectorModelItem item) {
        for (ListSelectorModelItem child : getDescendants(item)) {
            if (!isSelected(child)) {
                return false;
            }
            if (item.getSelectionModel() instanceof WeightedSelectionModel
                    && child.getSelectionModel() instanceof WeightedSelectionModel) {
                WeightedSelectionModel weights = (WeightedSelectionModel) item.getSelectionModel();
                WeightedSelectionModel childWeights = (WeightedSelectionModel) child.getSelectionModel();
                if (weights.getFirstWeight() != childWeights.getFirstWeight()
                        || weights.getSecondWeight() != childWeights.getSecondWeight()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The selected items in tree order, where a fully selected group stands for the items below
     * it.
     */
    public static List<ListSelectorModelItem> getSelectedNodes(SelectorTreeModel model) {
        List<ListSelectorModelItem> result = new ArrayList<ListSelectorModelItem>();
        collectSelected(model.getItems(), result);
        return result;
    }

    private static void collectSelected(List<ListSelectorModelItem> items, List<ListSelectorModelItem> result) {
        for (ListSelectorModelItem item : items) {
            if (isFullySelected(item)) {
                result.add(item);
            } else {
                collectSelected(item.getChildren(), result);
            }
        }
    }
}
