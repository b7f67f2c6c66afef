/*
 * Component listener that, on each resize of the component it watches, makes the second component
 * match the first's size through FontUtil.syncSizes.
 */
package trader.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

final class ComponentResizeAdapter extends ComponentAdapter {

	final JComponent	first;
	final JComponent	second;

	ComponentResizeAdapter(JComponent first_, JComponent second_) {
		first = first_;
		second = second_;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		FontUtil.syncSizes(first, new Component[] { second });
	}
}
