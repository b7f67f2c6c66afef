/*
 * Paints a flat button as an underlined link with no pressed look.
 */
package jalrotor.base;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import veldaren.plaf.FlatButton$FlatButtonUI;

final class PendingDisclaimerMessageBox$UrlButtonUI extends FlatButton$FlatButtonUI {

		@Override
		public void update(Graphics g, JComponent c) {
			// Calls paint directly, which skips ComponentUI's background fill for opaque
			// components.
			paint(g, c);
		}

		@Override
		protected void paintButtonPressed(Graphics g, AbstractButton b) {
			// do nothing
		}

		@Override
		protected void paintText(Graphics g, JComponent c, Rectangle textRect,
				String text) {
			FontMetrics fm = c.getFontMetrics(c.getFont());
			// The underline sits 2 pixels below the baseline and spans the measured width of the
			// text.
			int y = textRect.y + fm.getAscent() + 2;
			g.drawLine(textRect.x, y, textRect.x + fm.stringWidth(text), y);
			super.paintText(g, c, textRect, text);
		}
	}
