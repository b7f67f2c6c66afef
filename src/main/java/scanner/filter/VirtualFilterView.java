package scanner.filter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;
import scanner.filter.ui.LinkableView;

import trader.common.PopupException;

/**
 * The view of a virtual filter: a combo that picks one of its range filters, and one range whose
 * bounds go into the query under the keys of the range filter picked.
 */
class VirtualFilterView implements FieldView, LinkableView {
    private final VirtualFilter m_filter;

    private final RangeFilterView m_range;

    private final JComboBox m_selection;

    private final FilterEditListener m_listener;

    private final JPanel m_panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));

    private RangeFilter m_current;

    VirtualFilterView(VirtualFilter filter, RangeFilter current, RangeFilterView range, JComboBox selection,
            FilterEditListener listener) {
        m_filter = filter;
        m_current = current;
        m_range = range;
        m_selection = selection;
        m_listener = listener;
        m_panel.setOpaque(false);
        m_panel.add(selection);
        m_panel.add(range.getComponent());
        selection.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    onSelectionChanged();
                }
            }
        });
    }

    private RangeFilter selectedFilter() {
        Map<?, ?> names = VirtualFilter.getValueNames(m_filter);
        Map<?, ?> filters = VirtualFilter.getRangeFilters(m_filter);
        RangeFilter filter = (RangeFilter) filters.get(names.get(m_selection.getSelectedItem()));
        return filter != null ? filter : m_current;
    }

    private void onSelectionChanged() {
        m_current = selectedFilter();
        if (m_listener != null) {
            m_range.getField().onValueChanged(this, m_listener);
        }
    }

    @Override
    public AbstractField getField() {
        return m_current.getMinField();
    }

    /**
     * Clears the bounds of every range filter of the virtual filter, then writes the range shown
     * under the keys of the range filter picked.
     */
    @Override
    public boolean matches(AdvancedFilter filter) throws PopupException {
        String min = m_range.getMinView().getField().getValueText();
        String max = m_range.getMaxView().getField().getValueText();
        boolean changed = false;
        for (Object value : VirtualFilter.getRangeFilters(m_filter).values()) {
            RangeFilter range = (RangeFilter) value;
            changed |= filter.putValue(range.getMinField().getKey(), null);
            changed |= filter.putValue(range.getMaxField().getKey(), null);
        }
        changed |= filter.putValue(m_current.getMinField().getKey(), ErrorLog.isEmpty(min) ? null : min);
        changed |= filter.putValue(m_current.getMaxField().getKey(), ErrorLog.isEmpty(max) ? null : max);
        return changed;
    }

    @Override
    public void reset() {
        m_range.reset();
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        m_range.getMinView().getField().setValueText(filter.getValue(m_current.getMinField().getKey()));
        m_range.getMaxView().getField().setValueText(filter.getValue(m_current.getMaxField().getKey()));
    }

    @Override
    public Component getComponent() {
        return m_panel;
    }

    @Override
    public String getLinkGroup() {
        return m_filter.getLinkGroup();
    }

    @Override
    public void selectFilter(String filterKey) {
        for (Object entry : VirtualFilter.getValueNames(m_filter).entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            if (ErrorLog.areEqual(e.getValue(), filterKey)) {
                m_selection.setSelectedItem(e.getKey());
                return;
            }
        }
    }
}
