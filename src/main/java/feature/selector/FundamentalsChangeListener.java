/*
 * Listens to settings property changes and asks the selector manager to reload its layouts only
 * when the property name is "REUTERS_FUNDAMENTALS".
 */
package feature.selector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FundamentalsChangeListener implements PropertyChangeListener {
    final SelectorManager owner;

    FundamentalsChangeListener(SelectorManager aSelectorManager) {
        owner = aSelectorManager;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("REUTERS_FUNDAMENTALS".equals(evt.getPropertyName())) {
            owner.refreshFundamentals();
        }
    }
}
