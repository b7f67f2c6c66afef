package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Hands events on, on the Swing thread: action events go to the registered listeners, and a
 * tooltip event shows the tooltip at its mouse position again.
 */
public class EventDispatcher {
	public static final EventDispatcher INSTANCE = new EventDispatcher();

	private final List<ActionListener> listeners = new CopyOnWriteArrayList<ActionListener>();

	public void addActionListener(ActionListener l) {
		listeners.add(l);
	}

	public void removeActionListener(ActionListener l) {
		listeners.remove(l);
	}

	public void dispatch(EventObject event) {
		if (event instanceof ActionEvent) {
			SwingUtilities.invokeLater(new ActionEventRunner(this, (ActionEvent) event));
		} else if (event instanceof MouseTooltipEvent) {
			final MouseTooltipEvent e = (MouseTooltipEvent) event;
			SwingUtilities.invokeLater(() -> ToolTipManager.sharedInstance().mouseMoved(e.getMouseEvent()));
		}
	}

	static void dispatch(EventDispatcher dispatcher, ActionEvent event) {
		for (ActionListener l : dispatcher.listeners) {
			l.actionPerformed(event);
		}
	}
}
