/*
 * Property listener that refreshes the view's page source only for events named SelectionChanged.
 * Events with any other property name are ignored.
 */
package portfolio.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionChangeListener implements PropertyChangeListener {
	final PortfolioViewPanel view;
	
	SelectionChangeListener(PortfolioViewPanel panel) {
		view = panel;
	}
	
    public void propertyChange(PropertyChangeEvent e) {
        if (!"SelectionChanged".equals(e.getPropertyName())) return;
        view.getPageSource().refresh();
    }
}
