package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The base of the panels that show a frame docked in a window: a main panel with the caption
 * above it and a row of buttons, which subclasses lay out with the docked content.
 */
abstract class AbstractDockablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JPanel mainPanel = new JPanel(new BorderLayout());
	private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	private final JLabel caption;

	/** @param spec the caption of the panel: the title of the docked frame */
	protected AbstractDockablePanel(String spec) {
		super(new BorderLayout());
		caption = new JLabel(spec);
		caption.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
		buttons.setOpaque(false);
		mainPanel.add(buttons, BorderLayout.EAST);
		add(caption, BorderLayout.NORTH);
		add(mainPanel, BorderLayout.CENTER);
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	public JPanel getButtons() {
		return buttons;
	}

	public JLabel getCaption() {
		return caption;
	}

	/** True while the docked content is shown in the panel. */
	public abstract boolean isAttached();

	/** Places the docked content in the panel. */
	public abstract void relayout();

	/** Takes the docked content out of the panel. */
	public abstract void resetLayout();

	public abstract void showCaption();

	public abstract void hideCaption();

	/** The panel becomes the one that the user works in: it takes the focus. */
	public void activate() {
		requestFocusInWindow();
	}
}
