package nia.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.ib.nia.Nia;

/**
 * Runs the debug handler of the analytics engine (the history queue test) from the model
 * navigator.
 */
class QueueTestAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private final ModelNavigatorWindow m_window;

	QueueTestAction(ModelNavigatorWindow window) {
		m_window = window;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (m_window.isShowing()) {
			Nia.instance().debug().onCtrlAlt();
		}
	}
}
