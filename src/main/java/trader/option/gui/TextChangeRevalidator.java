/*
 * Property listener that lays its component out again whenever the "text" property changes and
 * ignores every other property.
 */
package trader.option.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public class TextChangeRevalidator implements PropertyChangeListener {

	private final JComponent component;

	public TextChangeRevalidator(JComponent component) {
		this.component = component;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		if (!"text".equals(e.getPropertyName()))
			return;
		// revalidate queues a layout pass, and doLayout lays out the component's children at once.
		component.revalidate();
		component.doLayout();
	}

}
