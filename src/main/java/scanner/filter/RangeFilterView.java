package scanner.filter;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;

import trader.common.PopupException;

/**
 * The views of the lower and the upper field of a range, side by side.
 */
class RangeFilterView implements FieldView {
    private final FieldView m_min;

    private final FieldView m_max;

    private final JPanel m_panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));

    RangeFilterView(FieldView min, FieldView max) {
        m_min = min;
        m_max = max;
        m_panel.setOpaque(false);
        m_panel.add(min.getComponent());
        m_panel.add(new JLabel("-"));
        m_panel.add(max.getComponent());
    }

    FieldView getMinView() {
        return m_min;
    }

    FieldView getMaxView() {
        return m_max;
    }

    @Override
    public AbstractField getField() {
        return m_min.getField();
    }

    @Override
    public boolean matches(AdvancedFilter filter) throws PopupException {
        boolean changed = m_min.matches(filter);
        return m_max.matches(filter) || changed;
    }

    @Override
    public void reset() {
        m_min.reset();
        m_max.reset();
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        m_min.setFilter(filter);
        m_max.setFilter(filter);
    }

    @Override
    public Component getComponent() {
        return m_panel;
    }
}
