package scanner.filter.ui;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;

/**
 * A field view whose reset clears its component and whose query is loaded into it.
 */
public abstract class FilterBase extends AbstractFieldView {
    protected FilterBase(Component component, AbstractField field) {
        super(component, field);
    }

    public abstract void clear();

    public abstract void load(AdvancedFilter filter);

    @Override
    public void reset() {
        clear();
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        load(filter);
    }
}
