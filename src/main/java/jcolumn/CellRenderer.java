package jcolumn;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A cell label that may be split into several child labels, each with its own text, icon and
 * tool tip, for example a contract description followed by decoration icons.
 */
public abstract class CellRenderer extends JLabel {
	private static final long serialVersionUID = 1L;

	protected CellRenderer() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setOpaque(true);
	}

	/** Whether the cell shows child labels rather than its own text. */
	public boolean hasCustomFields() {
		return getComponentCount() > 0;
	}

	/** Removes the child labels and the text, and the icon where {@link #shouldCleanUpIcon()} says. */
	public void clear() {
		removeAll();
		setText("");
		if (shouldCleanUpIcon()) {
			setIcon(null);
		}
	}

	/** Whether clearing the cell also takes its icon off. */
	protected boolean shouldCleanUpIcon() {
		return true;
	}

	/** Adds a child label with the text. */
	public JLabel addText(String text) {
		return addText(text, null, null, true);
	}

	/** Adds a child label with text, icon and tool tip; a label that is not shown is hidden. */
	public JLabel addText(String text, Icon icon, String toolTip, boolean shown) {
		if (getComponentCount() == 0 && getText() != null && getText().length() > 0) {
			JLabel own = new JLabel(getText());
			styleChild(own);
			add(own);
			super.setText("");
		}
		JLabel label = new JLabel(text, icon, SwingConstants.LEADING);
		label.setToolTipText(toolTip);
		label.setVisible(shown);
		styleChild(label);
		add(label);
		return label;
	}

	private void styleChild(JLabel label) {
		label.setFont(getFont());
		Color foreground = getForeground();
		label.setForeground(foreground);
	}
}
