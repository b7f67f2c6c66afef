/*
 * A view that does nothing: its field and component are null, it never matches, and reset and
 * setFilter are ignored. VirtualFilter returns it when its components do not all resolve.
 */
package scanner.filter;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;

final class EmptyFilterView implements FieldView {
    @Override
    public AbstractField getField() {
        return null;
    }

    @Override
    public boolean matches(AdvancedFilter query) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setFilter(AdvancedFilter query) {
    }

    @Override
    public Component getComponent() {
        return null;
    }

}
