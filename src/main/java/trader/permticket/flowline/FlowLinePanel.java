package trader.permticket.flowline;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import feature.font.FontType;

/**
 * One cell of the order line of a ticket: the column's label beside the cell's component, on a
 * gradient background. A pressed cell shows the reference background instead, and a highlighted
 * one a brighter gradient.
 */
@SuppressWarnings("serial")
public class FlowLinePanel extends JPanel {
	/** The space around the label and the component of a cell. */
	public static final Border DEFAULT_BORDER = BorderFactory.createEmptyBorder(1, 2, 1, 2);

	private final FontType fontType;
	private JLabel label = new JLabel();
	private Component content;
	private Color gradientFrom;
	private Color gradientTo;
	private Color referenceBackground;
	private boolean highlighted;
	private boolean pressed;
	private IFlowLineOrderColumn.FlowLineDecoration decoration = IFlowLineOrderColumn.FlowLineDecoration.NONE;

	public FlowLinePanel(FontType fontType) {
		super(new BorderLayout());
		this.fontType = fontType;
		setOpaque(false);
		label.setFont(fontType.font());
	}

	/** The label of the column, the panel that holds it and the gap after it. */
	public void setComponents(JLabel label, JComponent labelPanel, JComponent spacer) {
		this.label = label;
		label.setFont(fontType.font());
		removeAll();
		add(labelPanel, BorderLayout.WEST);
		add(spacer, BorderLayout.CENTER);
	}

	public JLabel getLabel() {
		return label;
	}

	/** The component of the cell that the panel shows now. */
	public void setContent(Component content) {
		this.content = content;
	}

	public void setGradientFrom(Color color) {
		this.gradientFrom = color;
	}

	public void setGradientTo(Color color) {
		this.gradientTo = color;
	}

	public void setReferenceBackground(Color color) {
		this.referenceBackground = color;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	public void setDecoration(IFlowLineOrderColumn.FlowLineDecoration decoration) {
		this.decoration = decoration;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			if (pressed && referenceBackground != null) {
				g2.setColor(referenceBackground);
				g2.fillRect(0, 0, getWidth(), getHeight());
			} else if (gradientFrom != null && gradientTo != null) {
				Color from = highlighted ? gradientFrom.brighter() : gradientFrom;
				Color to = highlighted ? gradientTo.brighter() : gradientTo;
				g2.setPaint(new GradientPaint(0, 0, from, 0, getHeight(), to));
				g2.fillRect(0, 0, getWidth(), getHeight());
			}
		} finally {
			g2.dispose();
		}
		super.paintComponent(g);
	}
}
