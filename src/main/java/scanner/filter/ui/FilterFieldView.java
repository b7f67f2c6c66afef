package scanner.filter.ui;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

/**
 * The plain view of a field: its own editor, read and written through the field.
 */
public class FilterFieldView extends AbstractFieldView implements FieldFilterUI {
    public FilterFieldView(AbstractField field) {
        super(field.getEditor(), field);
    }

    public Component getEditor() {
        return getComponent();
    }

    public AbstractField getFilter() {
        return getField();
    }

    @Override
    public boolean matches(AdvancedFilter filter) throws PopupException {
        if (!getField().isValid()) {
            throw new PopupException(TimeTagLabels.INVALID_VALUE.format(new String[] { getField().getLabel() }),
                    getComponent());
        }
        return filter.putValue(getField().getKey(), getField().getValueText());
    }

    @Override
    public void apply(AdvancedFilter filter) throws PopupException {
        matches(filter);
    }

    @Override
    public void reset() {
        getField().setValueText(null);
    }

    @Override
    public void reset(AdvancedFilter filter) {
        setFilter(filter);
    }

    @Override
    public void setFilter(AdvancedFilter filter) {
        getField().setValueText(filter.getValue(getField().getKey()));
    }
}
