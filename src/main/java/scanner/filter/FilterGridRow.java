package scanner.filter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import scanner.filter.ui.FilterEntry;

/**
 * A row of a filter grid for one entry: the components that edit the entry's field, placed in the
 * grid.
 */
abstract class FilterGridRow {
    private final FilterGrid m_grid;

    private final FilterEntry m_entry;

    private final List<Component> m_components = new ArrayList<Component>();

    FilterGridRow(FilterGrid grid, FilterEntry entry) {
        m_grid = grid;
        m_entry = entry;
    }

    FilterEntry getEntry() {
        return m_entry;
    }

    /** Places a component of the row in the grid. */
    void addComponent(Component component, GridBagConstraints constraints) {
        m_components.add(component);
        m_grid.add(component, constraints);
    }

    /** Lays the row's components out and paints them again. */
    void refresh() {
        for (Component component : m_components) {
            component.revalidate();
            component.repaint();
        }
    }
}
