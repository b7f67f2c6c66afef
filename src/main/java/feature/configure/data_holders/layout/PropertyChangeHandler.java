package feature.configure.data_holders.layout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.ErrorLog;

/**
 * Applies a changed client property, such as the enabled features, to a column selector.
 */
class PropertyChangeHandler implements PropertyChangeListener {

    final ColumnSelectorPanel owner;

    PropertyChangeHandler(ColumnSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        ErrorLog.invokeLater(new SelectorTask(owner));
    }
}
