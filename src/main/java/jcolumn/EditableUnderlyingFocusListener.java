/*
 * Runs deferred work when focus arrives: each focusGained queues an UnderlyingFocusTask holding
 * this listener on the Swing event thread. focusLost does nothing.
 */
package jcolumn;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

class EditableUnderlyingFocusListener implements FocusListener {

	EditableUnderlyingFocusListener(EditableUnderlyingColumn column, trader.common.document.DocumentFormat dataFormat) {
		this.column = column;
		this.format = dataFormat;
	}

	@Override
	public void focusGained(FocusEvent e) {
		// invokeLater runs the task after the current focus event has finished dispatching, not
		// inside it.
		SwingUtilities.invokeLater(new UnderlyingFocusTask(this));
	}

	@Override
	public void focusLost(FocusEvent e) {

	}

	final trader.common.document.DocumentFormat format;
	final EditableUnderlyingColumn column;
}
