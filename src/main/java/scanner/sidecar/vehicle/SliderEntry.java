package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

/**
 * One line of a weight summary: the title of an item, its values before the change and the text
 * of what was changed.
 */
class SliderEntry {
    private final ListSelectorModelItem m_item;
    private final String m_title;
    private final String m_originalValues;
    private final String m_adjustedValues;

    /** An entry of the item, under the item's title. */
    SliderEntry(ListSelectorModelItem item, String originalValues, String adjustedValues) {
        m_item = item;
        m_title = item.getTitle();
        m_originalValues = originalValues;
        m_adjustedValues = adjustedValues;
    }

    /** An entry under the title, without an item. */
    SliderEntry(String title, String originalValues, String adjustedValues) {
        m_item = null;
        m_title = title;
        m_originalValues = originalValues;
        m_adjustedValues = adjustedValues;
    }

    ListSelectorModelItem getItem() {
        return m_item;
    }

    String getTitle() {
        return m_title;
    }

    String getOriginalValues() {
        return m_originalValues;
    }

    String getAdjustedValues() {
        return m_adjustedValues;
    }
}
