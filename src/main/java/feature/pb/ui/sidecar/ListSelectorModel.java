package feature.pb.ui.sidecar;

import java.util.List;

import jutils.ErrorLog;

import scanner.filter.ComboValue;
import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelChangeEvent;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;
import scanner.sidecar.vehicle.fields.selector.SelectorModel2;

/**
 * The items of a selector list with a label, a second label, and the weight sliders that the
 * items may carry.
 */
public class ListSelectorModel extends SelectorModel2 implements WeightSliderProvider {

    /** The option that stands for all the items of a list. */
    public static final ComboValue ALL = new ComboValue("ALL", "All");

    /** The item whose weight scales the others; it shows the caption of the sliders. */
    public static final ListSelectorModelItem SCALED_ITEM = new ListSelectorModelItem("SCALED", "Scaled");

    private final String m_label;
    private final String m_subLabel;
    private final WeightSliderConfigurations m_sliderConfigurations;

    public ListSelectorModel(String label, String subLabel, List<ListSelectorModelItem> items) {
        this(label, subLabel, items, null);
    }

    public ListSelectorModel(String label, String subLabel, List<ListSelectorModelItem> items, WeightSliderConfigurations sliderConfigurations) {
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

    @Override
    public WeightSliderConfigurations getConfigurations() {
        return m_sliderConfigurations;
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
