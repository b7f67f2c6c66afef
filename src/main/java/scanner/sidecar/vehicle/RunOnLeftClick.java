/*
 * Mouse listener that runs its task when the left mouse button is released; releases of the other
 * buttons are ignored.
 */
package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class RunOnLeftClick extends MouseAdapter {

	final Runnable task;

	RunOnLeftClick(Runnable task) {
		this.task = task;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			task.run();
		}
	}


}
