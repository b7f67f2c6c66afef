package jutils;

import java.beans.PropertyVetoException;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that edits one value. While it is editable the value cannot be set back to null.
 */
public class EditorPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private JComponent focusComponent;
	private boolean editable = true;
	private Object value;

	public EditorPanel() {
		addVetoableChangeListener(new VetoGuard(this));
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public Object getValue() {
		return value;
	}

	/** Sets the value; an editable panel refuses null. */
	public void setValue(Object newValue) throws PropertyVetoException {
		fireVetoableChange("value", value, newValue);
		Object old = value;
		value = newValue;
		firePropertyChange("value", old, newValue);
	}

	static JComponent focusComponent(EditorPanel panel) {
		return panel.focusComponent;
	}

	static boolean isEditable(EditorPanel panel) {
		return panel.editable;
	}
}
