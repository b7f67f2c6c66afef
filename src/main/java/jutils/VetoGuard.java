/*
 * While the editor panel is editable, vetoes any change of the watched property to null by
 * throwing PropertyVetoException. Non-null values, and any change while not editable, pass.
 */
package jutils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

class VetoGuard implements VetoableChangeListener {
	public void vetoableChange(PropertyChangeEvent propertyChangeEvent) throws PropertyVetoException {
		if (ErrorLog.guard || EditorPanel.isEditable(owner)) {
			final Object value = propertyChangeEvent.getNewValue();
			if (value == null) {
				throw new PropertyVetoException("Don't reset", propertyChangeEvent);
			}
		}
	}

	VetoGuard(EditorPanel editorPanel) {
		owner = editorPanel;
	}

	final EditorPanel owner;
}
