package trader.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * A panel that draws a horizontal separator line, starting at an indent from the left.
 */
public class SeparatorPanel extends JPanel {
	private final int indent;
	private final HorizontalLine.Type type;

	/** A one pixel line of the colour, indented by the given pixels. */
	public SeparatorPanel(Color color, int indent) {
		this(color, indent, null);
		setPreferredSize(new Dimension(indent + 1, 1));
	}

	/** A line of the colour and width, that may grow to the maximum size. */
	public SeparatorPanel(Color color, int indent, int width, double maxWidth, double maxHeight) {
		this(color, indent, null);
		setPreferredSize(new Dimension(indent + width, 1));
		setMaximumSize(new Dimension((int) Math.min(maxWidth, Integer.MAX_VALUE), (int) Math.min(maxHeight, Integer.MAX_VALUE)));
	}

	/** A line in the foreground colour, of the given height, drawn as the type says. */
	public SeparatorPanel(HorizontalLine.Type type, int height) {
		this(null, 0, type);
		setPreferredSize(new Dimension(1, height));
	}

	private SeparatorPanel(Color color, int indent, HorizontalLine.Type type) {
		this.indent = indent;
		this.type = type;
		if (color != null)
			setForeground(color);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		if (type == HorizontalLine.Type.ANTIALIZING)
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getForeground());
		int y = getHeight() / 2;
		g2.drawLine(indent, y, getWidth() - 1, y);
		g2.dispose();
	}
}
