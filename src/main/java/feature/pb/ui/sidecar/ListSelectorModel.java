package feature.pb.ui.sidecar;

import java.util.List;

import jutils.ErrorLog;

import scanner.filter.ComboValue;
import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelChangeEvent;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;

/**
 * The items of a selector list with a label, a second label, and the weight sliders that the
 * items may carry.
 */
public class ListSelectorModel extends FilterSelectorModel implements WeightSliderProvider {

    /** The option that stands for all the items of a list. */
    public static final ComboValue ALL = new ComboValue("ALL", "All");

    /** The item whose weight scales the others; it shows the caption of the sliders. */
    public static final ListSelectorModelItem SCALED_ITEM = new ListSelectorModelItem("SCALED", "Scaled");

    public ListSelectorModel(String label, String subLabel, List<ListSelectorModelItem> items) {
        this(label, subLabel, items, null);
    }

    public ListSelectorModel(String label, String subLabel, List<ListSelectorModelItem> items, WeightSliderConfigurations sliderConfigurations) {
        super(label, subLabel, items, sliderConfigurations);
    }

    @Override
    public WeightSliderConfigurations getConfigurations() {
        return getWeightConfigurations();
    }

    /**
     * The item with the id, or null.
     */
    public ListSelectorModelItem findItem(String id) {
        for (ListSelectorModelItem item : getItems()) {
            if (ErrorLog.equalStrings(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when every item other than the ALL option is selected.
     */
    public boolean isAllSelected() {
        for (ListSelectorModelItem item : getItems()) {
            if (!ErrorLog.equalStrings(item.getId(), ALL.getCode()) && !item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the current filter again and tells the listeners that the shown items changed.
     */
    public void refresh() {
        refreshFilter();
        fire(new SelectorChangeEvent(null, ListSelectorModelChangeEvent.Type.FILTER));
    }
}
