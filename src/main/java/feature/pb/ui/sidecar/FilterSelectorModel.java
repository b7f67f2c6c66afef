package feature.pb.ui.sidecar;

import java.util.List;

import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelChangeEvent;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectionListener;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * The item tree of a filter's selector, with a label, a second label and the weight sliders that
 * the items may carry. Each item keeps its selection (and weights) in its selection model; a
 * change of it is told to the listeners.
 */
public class FilterSelectorModel extends SelectorTreeModel {

    private final String m_label;
    private final String m_subLabel;
    private final WeightSliderConfigurations m_sliderConfigurations;

    public FilterSelectorModel(String label, String subLabel, List<ListSelectorModelItem> items,
            WeightSliderConfigurations sliderConfigurations) {
        super(items);
        m_label = label;
        m_subLabel = subLabel;
        m_sliderConfigurations = sliderConfigurations;
    }

    public String getLabel() {
        return m_label;
    }

    public String getSubLabel() {
        return m_subLabel;
    }

    public WeightSliderConfigurations getWeightConfigurations() {
        return m_sliderConfigurations;
    }

    public WeightSliderConfigurations getWeightSliderConfigurations() {
        return m_sliderConfigurations;
    }

    public boolean isSliderEnabled() {
        return m_sliderConfigurations != null && !m_sliderConfigurations.isEmpty();
    }

    /** True when the items carry weight sliders, as {@link #isSliderEnabled}. */
    public boolean hasSliders() {
        return isSliderEnabled();
    }

    /** The items at the top of the tree. */
    public List<ListSelectorModelItem> getRootNodes() {
        return getItems();
    }

    /**
     * The item with the id on the level, 1 being the top of the tree, 2 its children and so on;
     * null when there is none.
     */
    public ListSelectorModelItem findNode(String level, String id) {
        int depth;
        try {
            depth = Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return findNode(getItems(), depth, id);
    }

    private static ListSelectorModelItem findNode(List<ListSelectorModelItem> items, int depth, String id) {
        for (ListSelectorModelItem item : items) {
            if (depth == 1) {
                if (id.equals(item.getId())) {
                    return item;
                }
            } else if (depth > 1) {
                ListSelectorModelItem found = findNode(item.getChildren(), depth - 1, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Unselects and closes every item of the tree and tells the listeners. */
    public void clearSelection() {
        clear(getItems());
        fireChanged();
    }

    private static void clear(List<ListSelectorModelItem> items) {
        for (ListSelectorModelItem item : items) {
            if (item.getSelectionModel() != null) {
                item.getSelectionModel().setSelected(false);
                item.getSelectionModel().setExpanded(false);
            }
            clear(item.getChildren());
        }
    }

    /** Tells the listeners that the items or their selection changed. */
    public void fireChanged() {
        fire(new SelectorChangeEvent(null, ListSelectorModelChangeEvent.Type.FILTER));
    }

    public void addSelectionListener(SelectionListener listener) {
        addListener(listener);
    }

    public void removeSelectionListener(SelectionListener listener) {
        removeListener(listener);
    }

    /**
     * The selection of the item changed: its children follow it, and the listeners are told.
     */
    public void onItemStateChanged(ListSelectorModelItem item) {
        if (item.getSelectionModel() != null) {
            boolean selected = item.getSelectionModel().isSelected();
            for (ListSelectorModelItem child : item.getChildren()) {
                if (child.getSelectionModel() != null) {
                    child.getSelectionModel().setSelected(selected);
                }
            }
        }
        fire(new SelectorChangeEvent(item, item.getSelectionModel(), ListSelectorModelChangeEvent.Type.FILTER));
    }

    /**
     * The item's group was opened or closed: the listeners are told, so that its children are
     * shown or hidden.
     */
    public void onItemTreeStateChanged(ListSelectorModelItem item) {
        boolean expanded = item.getSelectionModel() != null && item.getSelectionModel().isExpanded();
        fire(new SelectorChangeEvent(item, item.getSelectionModel(),
                expanded ? ListSelectorModelChangeEvent.Type.GROUP_EXPAND : ListSelectorModelChangeEvent.Type.GROUP_COLLAPSE));
    }
}
