package jcolumn;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import qmor.DotPainter;

/**
 * Paints the tick dot label of a cell view: a dot in the view's tick dot colour, centred in the
 * label, in place of the label's text.
 */
class TickDotLabelUI extends BasicLabelUI {
	final CellView owner;

	TickDotLabelUI(CellView owner) {
		this.owner = owner;
	}

	@Override
	protected void paintEnabledText(JLabel label, Graphics graphics, String text, int textX, int textY) {
		paintDot(label, graphics);
	}

	@Override
	protected void paintDisabledText(JLabel label, Graphics graphics, String text, int textX, int textY) {
		paintDot(label, graphics);
	}

	private void paintDot(JLabel label, Graphics graphics) {
		Color color = owner.getTickDotColor();
		if (color != null) {
			int size = Math.min(label.getWidth(), label.getHeight()) / 2;
			DotPainter.paintDot(graphics, color, (label.getWidth() - size) / 2, (label.getHeight() - size) / 2, size);
		}
	}
}
