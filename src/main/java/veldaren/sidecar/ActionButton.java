/*
 * A white-text button drawn by SidecarButtonUI that keeps its own armed flag and its own set of
 * listeners. With the (text, arm) constructor, a click sets the flag to the given value and then
 * passes the event to every listener added with addListener. The (text, listener) constructor only
 * registers the listener with Swing itself.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class ActionButton extends JButton {
	private boolean armed;
	/**
	 * A HashSet, so adding one listener twice keeps a single copy, and the order in which
	 * listeners are called is not fixed.
	 */
	private Set<ActionListener> listeners = new HashSet<ActionListener>();
	
	/**
	 * @return Whether button is armed.
	 */
	public boolean isArmed() {
		return armed;
	}
	
	public void setArmed(boolean armed) {
		this.armed = armed;
	}

	/** Whether the button is toggled on: armed. */
	public boolean isToggled() {
		return isArmed();
	}

	/**
	 * Arms or disarms the button and redraws it.
	 */
	public void setToggled(boolean toggled) {
		setArmed(toggled);
		repaint();
	}
	
	public ActionButton(String text, boolean arm) {
		// Passing null lets the other constructor do the styling and skip registering a listener.
		this(text, (ActionListener)null);
		addActionListener(
				arm ? new ArmListener() :
				new DisarmListener());
	}
	
	public ActionButton(String text, final ActionListener listener) {
		super(text);

		setForeground(Color.WHITE);
		setFont(SidecarWindow.BUTTON_FONT);
		setUI(new SidecarButtonUI(this));
		setBorder(new EmptyBorder(0, 5, 1, 5));
	
		if (listener == null) {
			return;
		}
		addActionListener(listener);
		
	}
	
	public void addListener(ActionListener al) {
		listeners.add(al);
	}
	
	private void fireAction(ActionEvent ev) {
		for (ActionListener al : listeners) {
			al.actionPerformed(ev);
		}
	}

	private class ArmListener implements ActionListener {
		@Override public void actionPerformed(ActionEvent e) {
			// Sets the field directly, so unlike setToggled no repaint is requested here.
			armed = true;
			fireAction(e);
		}
	}
	
	private class DisarmListener implements ActionListener {
		@Override public void actionPerformed(ActionEvent e) {
			armed = false;
			fireAction(e);
		}
	}

}
