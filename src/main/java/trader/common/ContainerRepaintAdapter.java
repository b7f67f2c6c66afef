/*
 * Component listener that lays out and repaints a fixed container whenever a watched component is
 * shown or hidden, so the space it gains or frees is redistributed.
 */
package trader.common;

import java.awt.Container;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ContainerRepaintAdapter extends ComponentAdapter {

	final Container	container;

	ContainerRepaintAdapter(Container container_) {
		container = container_;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// Layout runs before the repaint so the repaint draws the new arrangement.
		FontUtil.relayout(container);
		container.repaint();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		FontUtil.relayout(container);
		container.repaint();
	}
}
