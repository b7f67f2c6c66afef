package trader.permticket.flowline;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

import trader.permticket.header.ArrowCallback;

/**
 * The look of an interactive ticket: an arrow in the colour of the order's side at the left edge.
 * The order line's own UI draws the arrow filled, the ticket panel's draws its outline.
 */
public class FlowLineOrderEditorArrowUI extends BasicPanelUI {
	private static final int ARROW_WIDTH = 6;

	private final ArrowCallback m_callback;
	private final boolean m_filled;

	public FlowLineOrderEditorArrowUI(ArrowCallback callback, boolean filled) {
		m_callback = callback;
		m_filled = filled;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		Color color = m_callback.getArrowColor();
		if (color == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(color);
			int h = c.getHeight();
			int[] xs = { 0, ARROW_WIDTH, 0 };
			int[] ys = { 0, h / 2, h - 1 };
			if (m_filled) {
				g2.fillPolygon(xs, ys, 3);
			} else {
				g2.drawPolygon(xs, ys, 3);
			}
		} finally {
			g2.dispose();
		}
	}
}
