/*
 * Mouse listener whose five callbacks each pass the unchanged event to FontUtil.redispatch; motion
 * and wheel events are not covered.
 */
package trader.common;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class MouseForwarder implements MouseListener {
	@Override
	public void mouseReleased(MouseEvent e) {
		FontUtil.redispatch(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		FontUtil.redispatch(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		FontUtil.redispatch(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		FontUtil.redispatch(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		FontUtil.redispatch(e);
	}
}
